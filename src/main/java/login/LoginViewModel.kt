package login

import androidx.appcompat.widget.u3_2
import app.parcel.ScreenType
import app.usecase.ReportingUseCase
import app.wrap.StringResources
import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

/** The email sign-in screen's view model: continue signs in with [email] through [signInUseCase]. */
class LoginViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val stringResources: StringResources,
    val signInUseCase: ReportingUseCase
) : WorkflowViewModel(logger, analytics) {

    /** The email as the user typed it. */
    var email: String = ""

    override fun setupComponents() {
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.AUTHENTICATION_SELECTION_EMAIL_SIGN_IN
        setScreenReady(true)
    }
}
