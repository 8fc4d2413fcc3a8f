package overlay

import metrics.ViewDirection

/** A compose popup's window (compose-ui's popup layout role): takes the popup's latest parameters. */
interface OverlayView {
    fun update(onDismissRequest: () -> Unit, direction: ViewDirection)
}
