package app.splash

/** Where the splash goes once its gates open: [Session] or [UserInfo]. */
sealed class SplashState
