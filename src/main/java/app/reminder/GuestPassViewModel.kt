package app.reminder

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.result.MCResult
import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * The guest pass screen's model. [guestPassResult] is the last guest pass result (its payload an
 * [app.session.GuestPassInfo]); [publishState] hands a result to the screen's observers, and each
 * pass sent (MultiCaseCallback case 14) counts one down and publishes it again.
 */
class GuestPassViewModel(logger: Logger2, analytics: Analytics2) : WorkflowViewModel(logger, analytics) {
    var guestPassResult: MCResult? = null
    val guestPassState = o0<MCResult>()

    /** ScreenType names no guest pass page, so the page info keeps no screen type. */
    override fun populatePageInfo(screen: u3_2) {
        setScreenReady(true)
    }

    override fun setupComponents() {
        guestPassResult?.let { publishState(it) }
    }

    /** Keeps [result] as the current one and posts it to the observers. */
    fun publishState(result: MCResult) {
        guestPassResult = result
        guestPassState.k(result)
    }
}
