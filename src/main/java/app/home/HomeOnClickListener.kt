/*
 * Click listener for the home activity, where index picks the action. Indexes 0 to 4 act through
 * the activity's splashScreenViewModel: ending the daily quote, starting onboarding, opening login
 * or skipping the splash. Indexes 0 to 3 also record a button tap naming the current screen's
 * pageName, and index 4 records nothing. Index 5 hides the bottom sheet and may reload the
 * sections, and any other index hides the hint text and shows a snackbar.
 */
package app.home

import android.view.View
import ui.Analytics2 as AnalyticsTracker
import app.parcel.ScreenType as ScreenContext
import app.parcel.PageVersion as SourceContext
import app.databinding.MainActivityBinding as ActivityMainBinding
import app.deeplink.DeepLinkScreen
import app.helpers.SplashHelper
import app.ui.SnackbarHelper
import app.splash.SplashView
import app.format.AnalyticsHelper
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity

class HomeOnClickListener(
    val activity: HomeActivity,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity

        when(index) {
            // The quote is ended first, and the tap is logged with an empty label only if
            // dailyQuote still holds a value after that call.
            0 -> {
                val homeActivity = activity as HomeActivity
                val splashViewModel = homeActivity.splashScreenViewModel
                splashViewModel.finishDailyQuote()
                if (splashViewModel.dailyQuote.getValue() != null) {
                    val screenContext = splashViewModel.screenContext
                    val screen = screenContext.a as ScreenContext
                    (splashViewModel.analytics as AnalyticsTracker).trackButtonTapped(screen.pageName, (screenContext.g as SourceContext?)?.version, "", "daily_quote.screen_tap")

                }
            }
            // Unlike index 0, the skip tap is logged whatever dailyQuote holds, labelled with the
            // tap_to_skip string.
            1 -> {
                val homeActivity = activity as HomeActivity
                val splashViewModel = homeActivity.splashScreenViewModel
                splashViewModel.finishDailyQuote()

                val screenContext = splashViewModel.screenContext
                val screen = screenContext.a as ScreenContext
                (splashViewModel.analytics as AnalyticsTracker).trackButtonTapped(screen.pageName, (screenContext.g as SourceContext?)?.version, splashViewModel.resources.getString(arrayOf(), R.string.tap_to_skip), "daily_quote.skip")
            }
            // The two view steps are skipped when view is null, but the get_started tap is still
            // logged; beforeNavigation always runs before startOnboarding.
            2 -> {
                val homeActivity = activity as HomeActivity
                val splashViewModel = homeActivity.splashScreenViewModel
                (splashViewModel.view as SplashView?)?.let { SplashHelper.beforeNavigation(it) }
                (splashViewModel.view as SplashView?)?.let { AnalyticsHelper.startOnboarding(it) }
                val screen = splashViewModel.screenContext.a as ScreenContext
                AnalyticsHelper.trackButtonClick(splashViewModel.analytics, screen.pageName, splashViewModel.resources.getString(arrayOf(), R.string.get_started), "onboarding.get_started")

            }
            // Same order as index 2: beforeNavigation, then openLogin, then the login tap is
            // logged; view is read again before openLogin.
            3 -> {
                val homeActivity = activity as HomeActivity

                val splashViewModel = homeActivity.splashScreenViewModel
                val splashView = splashViewModel.view as SplashView?
                splashView?.let { SplashHelper.beforeNavigation(it) }

                val splashView2 = splashViewModel.view as SplashView?
                splashView2?.let { (it as MainViewModel).openLogin() }

                val screen = splashViewModel.screenContext.a as ScreenContext
                AnalyticsHelper.trackButtonClick(splashViewModel.analytics, screen.pageName, splashViewModel.resources.getString(arrayOf(), R.string.already_have_account), "onboarding.login")

            }
            // Skips the splash without logging a tap; nothing happens when view is null.
            4 -> {
                ((activity as HomeActivity).splashScreenViewModel.view as SplashView?)?.let {
                    (it as MainViewModel).skipSplash()
                }
            }
            // Hides the bottom sheet, then reloads only when the network is available and no
            // sections are loaded, so no reload starts while offline or while sections exist.
            5 -> {
                val homeActivity = activity as HomeActivity
                val errorLayout = (homeActivity.binding as ActivityMainBinding).bottomSheet
                errorLayout.U.setVisibility(View.GONE)
                val viewModel = homeActivity.viewModel as MainViewModel
                if (homeActivity.networkConnectivityManager.isNetworkAvailable() && viewModel.getSections().isEmpty()) {
                    viewModel.reload()
                }
            }
            else -> {
                // Hides the hint text, then shows a snackbar that is given the OFFLINE_LIBRARY
                // deep link pattern as a string.
                val homeActivity = activity as HomeActivity
                val mediaErrorLayout = (homeActivity.binding as ActivityMainBinding).hintText
                mediaErrorLayout.setVisibility(View.GONE)

                SnackbarHelper.show(homeActivity.viewModel as MainViewModel, DeepLinkScreen.OFFLINE_LIBRARY.pattern.pattern(), false, false, 62)
            }
        }
    }
}
