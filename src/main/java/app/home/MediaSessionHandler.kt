package app.home

/** Holds the listener the media session's controls report to (the home activity sets the host view model). */
class MediaSessionHandler {
    var listener: Any? = null
}
