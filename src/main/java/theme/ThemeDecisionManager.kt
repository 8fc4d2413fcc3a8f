package theme

import logging.Logger2

/**
 * Holds the listener that theme decisions are reported to (the home activity sets the host view
 * model).
 */
class ThemeDecisionManager(val logger: Logger2) {
    var listener: Any? = null

    companion object {
        const val TAG = "ThemeDecisionManager"
    }
}
