package onboarding

import app.home.NavigationScreen
import navigation.FragmentRequestListener

/**
 * What the splash's get-started hands the optional onboarding it opens (app.home.OnboardingCoroutine;
 * none when the optional step was skipped): the requester is the splash, so the onboarding takes its
 * place on the back stack.
 */
class OnboardingPreferences : FragmentRequestListener {
    override val name: String = NavigationScreen.SPLASH_SCREEN.name
}
