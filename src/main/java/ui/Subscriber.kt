package ui

import logging.Logger2
import org.json.JSONObject

/**
 * Waits on the analytics for the attribution deep link of this install: the home view model, which
 * opens the link it is handed.
 */
interface Subscriber {
    val logger: Logger2
    val TAG: String

    /** Opens the deep link in [data] (its values with escaped slashes turned back into plain ones). */
    fun onDeepLinkReceived(data: JSONObject)
}
