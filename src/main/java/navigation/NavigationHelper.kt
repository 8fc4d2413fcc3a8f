package navigation

import app.home.FragmentRequest
import app.home.MainViewModel
import javax.inject.Inject
import javax.inject.Singleton

/** Opens the landing page's root destinations on the host view model the home activity sets as [navigator]. */
@Singleton
class NavigationHelper @Inject constructor() {
    var navigator: MainViewModel? = null

    fun navigateTo(destination: RootDestination) {
        navigator?.showFragment(FragmentRequest(destination.screen, true, MainViewModel::class.java))
    }
}
