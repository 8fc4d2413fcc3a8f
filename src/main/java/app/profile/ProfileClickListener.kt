/*
 * Routes clicks on the profile screen to navigation or account actions, choosing the action from
 * the integer listenerId fixed at construction. Most branches read the fragment's view model as
 * ProfileViewModel and its masterCommListener as ProfileView, then call one method on that view; a
 * null listener makes the branch do nothing. Id 13 instead drives logout: it shows loading,
 * subscribes to the view model's logout request and starts clearing user data. Any id outside 0 to
 * 16 opens the support sheet.
 */
package app.profile

import android.view.View
import androidx.lifecycle.viewModelScope
import app.async.Subscriptions
import app.errors.ErrorConsumer
import app.model.notification.NotificationType
import profile.PersonalInfoSection
import app.ui.SnackbarHelper
import kotlinx.coroutines.launch

/**
 * One instance serves one control: listenerId picks the branch in onClick, and fragment supplies
 * the view model, which is looked up on every click rather than at construction.
 */
class ProfileClickListener(
    val fragment: ProfileFragment,
    val listenerId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (listenerId) {
            0 -> {
                // The cast to ProfileViewModel throws if the fragment holds another view model
                // type; the nullable cast gives null when masterCommListener is null, and the safe
                // call then skips the action.
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openHistory()
            }
            1 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openSettings()
            }
            2 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openIntercomHelp()
            }
            3 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openPersonalInfo(PersonalInfoSection.PERSONAL_INFO_SUMMARY)
            }
            4 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openOfflineLibrary()
            }
            5 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openAccount()
            }
            6 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openSubscriptionInfo()
            }
            // Instead of a view method, this passes the view and a fixed link string to
            // SnackbarHelper.show with both flags false; case 16 does the same with a different
            // string.
            7 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.let { SnackbarHelper.show(it, "mcom://action/subscribe?upgradeTo=plus", false, false) }
            }
            8 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openPlans()
            }
            9 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openTopicPreference()
            }
            // Ids 10, 14 and 15 all call openNotificationSettings and differ only in the
            // NotificationType: DAILY_QUOTE, PRACTICE_REMINDER and SLEEP_REMINDER.
            10 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openNotificationSettings(NotificationType.DAILY_QUOTE)
            }
            11 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openThemeSelection()
            }
            12 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openGuestPass()
            }
            13 -> {
                val viewModel = fragment.viewModel as ProfileViewModel
                // Show progress while the logout request runs
                (viewModel.masterCommListener as ProfileView?)?.showLoading(true, null)
                // onLogoutCompleted runs whether logoutRequest succeeds or fails. Errors go to
                // ErrorConsumer with the view model's logger.
                val onLoggedOut = { viewModel.onLogoutCompleted() }
                val errorConsumer = ErrorConsumer(viewModel.logger)
                Subscriptions.subscribe(viewModel.logoutRequest, onLoggedOut) { errorConsumer.accept(it); onLoggedOut() }
                // clearUserData starts in viewModelScope right after subscribing, without waiting
                // for the logout result, and the coroutine is cancelled if the view model's scope
                // is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.clearUserData()
                }
            }
            14 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openNotificationSettings(NotificationType.PRACTICE_REMINDER)
            }
            15 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openNotificationSettings(NotificationType.SLEEP_REMINDER)
            }
            16 -> {
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.let {
                    SnackbarHelper.show(
                        it,
                        "mcom://selvevex/daily-coach",
                        false,
                        false
                    )
                }
            }
            else -> {
                // Any other id, such as -1 or 17, lands here.
                val v = (fragment.viewModel as ProfileViewModel).masterCommListener as ProfileView?
                v?.openSupportSheet()
            }
        }
    }
}
