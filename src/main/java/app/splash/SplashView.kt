package app.splash

import androidx.lifecycle.o0

/**
 * The host the splash reports to (the home host implements it): it shows the splash over its
 * screens until the splash is done.
 */
interface SplashView {

    /** Whether the splash shows over the home activity's screens. */
    val splashScreenVisibilityLiveData: o0<Boolean>
}
