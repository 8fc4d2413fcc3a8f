package app.ambientsounds.ui

/**
 * The master of the ambient sounds sheet: the player host, which opens the sheet (MediaPlayerObserver
 * dialog 5) and is its [ScreenDelegate]; the sheet shows its errors through it.
 */
typealias AmbientSoundsNavigator = app.mediaplayer.observers.MainViewModel
