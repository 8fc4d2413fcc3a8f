/*
 * Builds a log label naming the listener's class, worded as an add when kind is 0 and as a remove
 * for any other kind.
 */
package app.parcel

import ui.Subscriber

class AttributionListenerLabel(
    private val listener: Subscriber,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> "addAttributionDataReceivedListener: ${listener::class.java.simpleName}"
            else -> "removeAttributionDataReceivedListener: ${listener::class.java.simpleName}"
        }
    }
}
