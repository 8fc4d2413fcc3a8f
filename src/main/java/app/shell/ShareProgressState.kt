package app.shell

/**
 * The progress the host shows while a share link is being made: [show] shows or hides it, and
 * [onCancel] (null when hidden) cancels the share in progress when the user dismisses it.
 */
class ShareProgressState(
    val onCancel: (() -> Unit)?,
    val show: Boolean,
)
