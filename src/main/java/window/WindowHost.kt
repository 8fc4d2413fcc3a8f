package window

import metrics.ViewDirection

/** A compose dialog's window (compose-ui's dialog wrapper role): takes the dialog's latest parameters. */
interface WindowHost {
    fun update(onDismissRequest: () -> Unit, settings: WindowSettings, direction: ViewDirection)
}
