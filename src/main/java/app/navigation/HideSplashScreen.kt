package app.navigation

import app.splash.SplashView

/** Fades the splash out, uncovering the screen under it. */
fun SplashView.hideSplashScreen() {
    splashScreenVisibilityLiveData.k(false)
}
