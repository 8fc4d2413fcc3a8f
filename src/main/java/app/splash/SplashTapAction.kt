/*
 * A dialog button action: showErrorDialog builds it with 0 for Cancel, which calls
 * logoutUseCase.clearAll and hides the splash, and with 1 for Retry.
 */
package app.splash

import app.home.MainViewModel
import app.navigation.hideSplashScreen

class SplashTapAction(private val viewModel: SplashViewModel, val actionType: Int) :
    () -> Unit {
    override fun invoke() {
        // Any value other than 0 retries by rerunning setupComponents.
        when (actionType) {
            // Cancel
            0 -> {
                viewModel.logoutUseCase.clearAll()
                (viewModel.masterCommListener as? SplashView)?.hideSplashScreen()
            }
            // Retry
            else -> {
                viewModel.authEvents.k(Unit)
                (viewModel.masterCommListener as? MainViewModel)?.reloadTabs(false)
                viewModel.setupComponents()
            }
        }
    }
}
