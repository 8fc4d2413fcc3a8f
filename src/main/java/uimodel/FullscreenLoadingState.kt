package uimodel

/**
 * The home activity's full-screen loading sheet: whether it shows, and what its secondary button
 * does (null keeps the button's listener).
 */
class FullscreenLoadingState(val show: Boolean, val onClick: (() -> Unit)? = null)
