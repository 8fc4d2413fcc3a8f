/*
 * Holds the reminder settings for one notification type. setupComponents reads the type from the
 * navigator and publishes a pair of title and description string ids. It then fetches all settings
 * in viewModelScope and publishes the one matching that type. updateDays and saveSetting work on
 * the setting currently held and do nothing until it has loaded; saveSetting sends it to the
 * update use case and reports the outcome through the navigator and saveEvent. The navigator's
 * loading state is switched on around each request.
 */
package app.notification

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0 as MutableLiveData
import androidx.lifecycle.viewModelScope
import ui.Analytics2
import app.base.SingleLiveEvent
import app.context.ContextHolder
import app.enums.DataItem
import app.model.ItemPayload
import app.navigation.Navigator
import logging.Logger2
import app.model.notification.NotificationSetting
import app.model.notification.NotificationType
import app.parcel.ScreenType
import com.daltetia.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import notifications.usecase.FetchNotificationSettingsUseCase
import notifications.usecase.UpdateNotificationSettingUseCase
import workflow.WorkflowViewModel

internal class ProfileNotificationViewModel
    @Inject
    constructor(
        logger: Logger2,
        analytics: Analytics2,
        internal val pushNotificationProperties: ContextHolder,
        private val fetchNotificationSettingsUseCase: FetchNotificationSettingsUseCase,
        private val updateNotificationSettingUseCase: UpdateNotificationSettingUseCase,
    ) : WorkflowViewModel(logger, analytics) {
        private val settingsData = MutableLiveData<NotificationSetting>()
        val settings: MutableLiveData<NotificationSetting> = settingsData
        private val timeLabels = MutableLiveData<Pair<Int, Int>>()
        val timeLabelsData: MutableLiveData<Pair<Int, Int>> = timeLabels
        // saveEvent carries false while a save runs, and true after a successful load or a failed
        // save.
        internal val saveEvent = SingleLiveEvent<Boolean>()
        // Set in setupComponents from navigation, then used to pick both the strings and the
        // matching setting.
        private var notificationType: NotificationType? = null

        override fun populatePageInfo(screen: u3_2) {
            screen.a = ScreenType.PROFILE_NOTIFICATIONS
        }

        override fun setupComponents() {
            (masterCommListener as Navigator?)?.setLoading(true)
            // A missing property, or one that is not a NotificationType, becomes null through the
            // safe cast, and null selects the practice-reminder strings below.
            notificationType = (masterCommListener as Navigator?)?.getProperty(startTime, "notification_id") as? NotificationType
            pageInfo.d = notificationType?.name.orEmpty()
            setScreenReady(true)
            val stringId =
                when (notificationType) {
                    NotificationType.DAILY_QUOTE -> R.string.notification_daily_quote
                    NotificationType.SLEEP_REMINDER -> R.string.notification_sleep_reminder
                    else -> R.string.notification_practice_reminder
                }
            val subStringId =
                when (notificationType) {
                    NotificationType.DAILY_QUOTE -> R.string.notification_daily_quote_desc
                    NotificationType.SLEEP_REMINDER -> R.string.notification_sleep_reminder_desc
                    else -> R.string.notification_practice_reminder_desc
                }
            timeLabels.k(Pair(stringId, subStringId))
            viewModelScope.launch {
                // A success value that is not an ItemPayload makes the cast throw inside the
                // coroutine. A null success or a null payload takes the error branch.
                val response = fetchNotificationSettingsUseCase(Unit)
                (
                    response
                        .success
                        .let { it as ItemPayload? }
                        ?.payload as List<NotificationSetting>?
                )?.let {
                    // Settings are filtered locally, so when no setting's id equals
                    // notificationType, null is passed on as the current setting.
                    settingsData.j(it.firstOrNull { setting -> setting.id == notificationType })
                    (masterCommListener as Navigator?)?.setLoading(false)
                    // Loading is cleared on both branches, but only the success branch sends true
                    // on saveEvent.
                    saveEvent.k(true)
                } ?: run {
                    (masterCommListener as Navigator?)?.showError()
                    (masterCommListener as Navigator?)?.setLoading(false)
                }
            }
        }

        // No-op until a setting has loaded. Otherwise the days list is swapped in on a copy and
        // the other fields keep their values.
        fun updateDays(updated: ArrayList<DataItem>) {
            settingsData.value?.let { setting ->
                settingsData.j(
                    setting.copy(
                        daysOfWeek =
                            updated.map {
                                // Each chosen day is stored in the setting as it is.
                                it
                            },
                    ),
                )
            }
        }

        fun saveSetting() {
            logger.debug(screenName, "updateNotificationSetting: ${settingsData.value}")
            // Skipped entirely when no setting is loaded, so nothing is sent and loading stays
            // untouched.
            settingsData.value?.let {
                (masterCommListener as Navigator?)?.setLoading(true)
                saveEvent.k(false)
                viewModelScope.launch {
                    val response = updateNotificationSettingUseCase(it)
                    // A null payload counts as failure: the error is shown, saveEvent returns to
                    // true and loading is cleared. On success only onSettingSaved is called and
                    // loading is left on.
                    if ((response.success as ItemPayload?)?.payload == null) {
                        (masterCommListener as Navigator?)?.showError()
                        saveEvent.k(true)
                        (masterCommListener as Navigator?)?.setLoading(false)
                    } else {
                        (masterCommListener as Navigator?)?.onSettingSaved()
                    }
                }
            }
        }
    }
