/*
 * Shared view-model logic for the screens that collect an email. setupComponents clears the
 * loading flag, reads the page version handed over by the listener and marks the screen ready.
 * submitEmail shows progress and sends the typed email to the update-user use case. Each subclass
 * decides in onContinue what happens next.
 */
package app.provider

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.o0
import app.coroutine.state.UseCaseSubscriber
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.usecase.UseCase
import app.user.UpdateUserRequest
import app.user.UpdateUserUseCase
import app.credentials.EmailCredentials
import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

abstract class BaseProvideEmailViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val updateUserUseCase: UpdateUserUseCase,
) : WorkflowViewModel(logger, analytics) {
    final override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.AUTHENTICATION_PROVIDE_EMAIL
    }

    val mutableLoading = o0<Boolean>()
    val loadingState: LiveData<Boolean> = mutableLoading

    var pageVersion: PageVersion? = null

    /**
     * Whether the email can be submitted: the screens' text watchers set it to true while the
     * email field holds text.
     */
    val enableSave = o0<Boolean>()
    val subscriptionInfo = o0<EmailCredentials>()

    override fun setupComponents() {
        mutableLoading.k(false)
        // This is null when there is no listener or the stored value is not a PageVersion.
        // Subclasses that branch on pageVersion must call this setup first.
        pageVersion = (masterCommListener as ProvideEmailView?)?.removeProperty(startTime, "page_version") as? PageVersion
        pageInfo.g = pageVersion
        setScreenReady(true)
    }

    fun submitEmail(email: String) {
        (masterCommListener as ProvideEmailView?)?.showProgress(true, null)
        mutableLoading.k(true)
        // The request carries only the email. Loading was switched on just before, so observers
        // can show it while the update runs.
        UseCase.subscribe(updateUserUseCase, UseCaseSubscriber(this, 10), UpdateUserRequest(email = email))
    }

    abstract fun onContinue()

    override fun onCleared() {
        // The view model holds this use case, so it is disposed when the model is cleared.
        updateUserUseCase.dispose()
        super.onCleared()
    }
}
