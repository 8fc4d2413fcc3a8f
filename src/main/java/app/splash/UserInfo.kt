package app.splash

/** A session is known (or the app is offline with a token): home follows the version check. */
object UserInfo : SplashState()
