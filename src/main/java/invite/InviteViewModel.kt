package invite

import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

/** The invite screen's view model: its card's action goes on with the invite ([proceed]). */
abstract class InviteViewModel(logger: Logger2, analytics: Analytics2) : WorkflowViewModel(logger, analytics) {

    /** Goes on with the invite the card offers. */
    abstract fun proceed()
}
