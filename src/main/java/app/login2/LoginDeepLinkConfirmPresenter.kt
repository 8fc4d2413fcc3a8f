package app.login2

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import app.login.LoginScreen
import app.login3.LoginUseCase
import app.parcel.ScreenType
import app.wrap.StringResources
import logging.Logger2 as Logger
import timer.PingTimer
import ui.Analytics2 as Analytics
import workflow.WorkflowViewModel

/**
 * The screen that asks to confirm the sign-in link emailed to the address the login was tried with
 * (the host's loginConfig, set by onLoginDeepLinkConfirm). The DI registers it under its view
 * model key; the login it confirms completes through the link, so the screen only shows and closes.
 */
class LoginDeepLinkConfirmPresenter(
    logger: Logger,
    analytics: Analytics,
    val loginUseCase: LoginUseCase,
    val pingTimer: PingTimer,
    val stringResources: StringResources
) : WorkflowViewModel(logger, analytics) {

    /** Whether the mail icon shows: it does while a link waits for the address. */
    val iconVisible = MutableLiveData<Boolean>()

    /** The host the login screens talk to. */
    val view: LoginScreen? get() = masterCommListener as LoginScreen?

    override fun setupComponents() {
        iconVisible.value = view?.loginConfig != null
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.AUTHENTICATION_SELECTION_EMAIL_SIGN_IN
        setScreenReady(true)
    }


    companion object {
        const val TAG = "LoginDeepLinkConfirmPresenter"
    }
}
