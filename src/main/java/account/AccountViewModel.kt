package account

import androidx.appcompat.widget.u3_2
import app.usecase.ReportingUseCase
import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * The account screen's view model: [accountUseCase] runs the signed-in user's account request, keyed
 * by the userId of [session] (a session.UserSession).
 */
class AccountViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val accountUseCase: ReportingUseCase,
    val session: Any?
) : WorkflowViewModel(logger, analytics) {

    override fun setupComponents() {
    }

    override fun populatePageInfo(screen: u3_2) {
        setScreenReady(true)
    }
}
