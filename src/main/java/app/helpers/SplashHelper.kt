package app.helpers

import app.navigation.hideSplashScreen
import app.splash.SplashView

/** What the splash's landing buttons do before they leave it. */
object SplashHelper {

    /** The splash stops covering the screens, so the screen a landing button opens shows. */
    @JvmStatic
    fun beforeNavigation(view: SplashView) = view.hideSplashScreen()
}
