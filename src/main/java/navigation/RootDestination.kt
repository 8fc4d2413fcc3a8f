package navigation

import app.home.NavigationScreen

/** The screens the landing page opens from its buttons. */
sealed class RootDestination(val screen: NavigationScreen) {
    object LoginDestination : RootDestination(NavigationScreen.LOGIN)

    object RegistrationDestination : RootDestination(NavigationScreen.SIGN_UP_ENTRY)
}
