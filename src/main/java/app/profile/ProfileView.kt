package app.profile

import app.model.notification.NotificationType
import app.navigation.Navigator
import app.sharing.BillingView
import profile.PersonalInfoSection

/**
 * The host the profile screen talks to (its master): it opens the screens the profile rows lead
 * to, and, as a [Navigator], the app links some rows name.
 */
interface ProfileView : Navigator, BillingView {
    fun openHistory()

    fun openSettings()

    fun openIntercomHelp()

    fun openPersonalInfo(section: PersonalInfoSection)

    fun openOfflineLibrary()

    fun openAccount()

    fun openSubscriptionInfo()

    fun openPlans()

    fun openTopicPreference()

    /** The settings of the notification [type] (its time and days). */
    fun openNotificationSettings(type: NotificationType)

    fun openThemeSelection()

    fun openGuestPass()

    fun openSupportSheet()
}
