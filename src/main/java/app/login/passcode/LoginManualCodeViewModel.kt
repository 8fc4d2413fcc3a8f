/*
 * Holds the state of the manual passcode screen and exposes the host it reports to.
 * setupComponents enables the action button, and populatePageInfo tags the screen type and marks
 * it ready.
 */
package app.login.passcode

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import app.login.LoginScreen
import app.login3.LoginUseCase
import app.parcel.ScreenType
import app.wrap.StringResources
import logging.Logger2 as Logger
import ui.Analytics2 as Analytics
import workflow.WorkflowViewModel

class LoginManualCodeViewModel(
    logger: Logger,
    analytics: Analytics,
    val loginUseCase: LoginUseCase,
    val stringResources: StringResources
) :
    WorkflowViewModel(logger, analytics) {

    /**
     * true enables the action button; the click listener sets it to false while a request is
     * running.
     */
    val passcodeStatus = MutableLiveData<Boolean>()

    /** The host the login screens talk to. */
    val view: LoginScreen? get() = masterCommListener as LoginScreen?

    override fun setupComponents() {
        passcodeStatus.value = true
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.AUTHENTICATION_SELECTION_PASSCODE
        setScreenReady(true)
    }
}
