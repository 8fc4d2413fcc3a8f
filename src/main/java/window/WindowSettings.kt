package window

/** Compose's dialog properties, under the name the dialog window updates use. */
typealias WindowSettings = androidx.compose.ui.window.DialogProperties
