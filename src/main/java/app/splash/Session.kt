package app.splash

/**
 * No session was found: once the timer and the version check are done, the splash goes home if a
 * token has been stored meanwhile, else to the landing page.
 */
object Session : SplashState()
