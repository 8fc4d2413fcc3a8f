package app.deeplink

/** A view of the screen named [screenName], as a screen reports it before it closes. */
class ScreenEvent(val screenName: String)
