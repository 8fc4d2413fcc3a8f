/*
 * One click listener serves four splash controls, and the kind given to the constructor picks the
 * action. Kind 0 cancels the view model's timer task and releases the timer lock at most once.
 * Kinds 1 and 2 hand off to the main view model, to the onboarding coroutine or to login, and then
 * send an analytics event. Any other kind asks the main view model to update. Every branch reads
 * the fragment's view model at click time and casts it to OnboardingViewModel.
 */
package app.splash

import android.view.View
import androidx.lifecycle.viewModelScope
import app.format.AnalyticsHelper
import app.home.MainViewModel
import app.home.OnboardingCoroutine
import app.parcel.ScreenType
import logging.Logger2 as AppLogger
import com.daltetia.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind: 0 = splash stub, 1 = get started, 2 = login, else = update prompt
class SplashClickHandler(
    private val host: SplashScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val vm = (host.viewModel as OnboardingViewModel)
                val tag = OnboardingViewModel.TAG
                (vm.logger as AppLogger).info(tag, "On splash screen STUB tapped")
                // A tap cancels the pending timer task, if one is set, so the splash stops waiting
                // for it.
                val timerTask = vm.timerTask
                if (timerTask != null) {
                    timerTask.cancel()
                }
                // Because of the lock check, a second tap, or a tap after the lock was already
                // released, does not call processPendingState again.
                if (!vm.isTimerLockReleased) {
                    vm.isTimerLockReleased = true
                    vm.processPendingState()
                }
            }
            1 -> {
                val vm2 = host.viewModel as OnboardingViewModel
                val viewTheme = vm2.masterCommListener
                // A null listener skips the navigation, but the analytics event below is still
                // sent. A listener of another type makes the cast throw.
                val mainViewModel = viewTheme as MainViewModel?
                if (mainViewModel != null) {
                    // The coroutine runs in the main view model's scope, so it is not cancelled
                    // when this fragment's view goes away.
                    mainViewModel.viewModelScope.launch(block = OnboardingCoroutine(mainViewModel, false, null) as suspend CoroutineScope.() -> Unit)
                }
                // This is a non-null cast, so a pageInfo.a that is not a ScreenType throws here
                // before any event is sent.
                val screenName = (vm2.pageInfo.a as ScreenType).screenName
                val analyticsEventString = vm2.stringResources.getAnalyticsEventString(emptyArray(), R.string.get_started)
                AnalyticsHelper.sendEvent(vm2.analytics, screenName, analyticsEventString, "onboarding.get_started")
            }
            2 -> {
                val vm3 = host.viewModel as OnboardingViewModel
                val viewTheme2 = vm3.masterCommListener
                val mainViewModel2 = viewTheme2 as MainViewModel?
                if (mainViewModel2 != null) {
                    mainViewModel2.openLogin()
                }
                val screenName2 = (vm3.pageInfo.a as ScreenType).screenName
                val analyticsEventString2 = vm3.stringResources.getAnalyticsEventString(emptyArray(), R.string.already_have_account)
                AnalyticsHelper.sendEvent(vm3.analytics, screenName2, analyticsEventString2, "onboarding.login")
            }
            else -> {
                // SplashObserver attaches kind 3 to the update dialog's button, and kind 3 lands
                // in this branch.
                val viewTheme3 = (host.viewModel as OnboardingViewModel).masterCommListener
                val mainViewModel3 = viewTheme3 as MainViewModel?
                if (mainViewModel3 != null) {
                    mainViewModel3.onUpdateClicked()
                }
            }
        }
    }
}
