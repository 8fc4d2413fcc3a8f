/*
 * Holds the profile screen's state as LiveData: the version string, whether there is an active
 * subscription or a BASICS plan, the mood check-in and streak visibility, and the notification
 * settings. setupComponents fills most of these and starts the notification fetch and the mobile
 * config subscription. A toggle change sends one setting, then reloads the whole list. Logout is
 * split in two: the caller subscribes to logoutRequest and then calls onLogoutCompleted, while
 * clearUserData wipes stored data on the IO dispatcher.
 */
package app.profile

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.o0
import com.daltetia.android.domain.usecase.common.MCButton
import ui.Analytics2
import app.base.SingleLiveEvent
import app.badges.usecase.FetchMobileConfigUseCase
import app.model.ItemPayload
import app.device.DeviceProperties
import app.home.MainViewModel
import app.home3.CurrentStreakVisibleUseCase
import app.home3.MoodCheckInVisibleUseCase
import app.home3.SetCurrentStreakVisibleUseCase
import app.home3.SetMoodCheckInVisibleUseCase
import logging.Logger2
import app.parcel.ScreenType
import app.plan.SessionUseCase
import com.daltetia.android.domain.usecase.common.MCPlanType
import domain.onboarding.OnboardingSkipChecker
import kotlinx.coroutines.launch
import app.usecase.subscribe
import logout.LogoutRequest
import logout.LogoutUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.MCResult
import workflow.WorkflowViewModel
import notifications.usecase.FetchNotificationSettingsUseCase
import notifications.usecase.UpdateNotificationSettingUseCase
import app.model.notification.NotificationSetting
import app.model.notification.NotificationType

class ProfileViewModel(
    logger: Logger2,
    analytics: Analytics2,
    private val deviceProperties: DeviceProperties,
    private val logoutUseCase: LogoutUseCase,
    private val sessionUseCase: SessionUseCase,
    internal val fetchNotificationSettingsUseCase: FetchNotificationSettingsUseCase,
    private val updateNotificationSettingUseCase: UpdateNotificationSettingUseCase,
    internal val isOptionalOnboardingUseCase: OnboardingSkipChecker,
    private val fetchMobileConfigUseCase: FetchMobileConfigUseCase,
    private val isMoodCheckInVisibleUseCase: MoodCheckInVisibleUseCase,
    internal val setMoodCheckInVisibilityUseCase: SetMoodCheckInVisibleUseCase,
    private val isCurrentStreakVisibleUseCase: CurrentStreakVisibleUseCase,
    internal val setCurrentStreakVisibilityUseCase: SetCurrentStreakVisibleUseCase
) : WorkflowViewModel(logger, analytics) {

    /**
     * Each private mutable holder below is written only from this class and exposed through a
     * read-only LiveData getter.
     */
    private val deviceInfoML = MutableLiveData<String>()

    /** The app's version and build, as the profile's footer shows them. */
    val deviceInfo: LiveData<String>
        get() = deviceInfoML

    private val hasActiveSubscriptionMl = MutableLiveData<Boolean>()

    val hasActiveSubscription: LiveData<Boolean>
        get() = hasActiveSubscriptionMl

    private val currentStreakMl = MutableLiveData<Boolean>()

    val currentStreak: LiveData<Boolean>
        get() = currentStreakMl

    private val moodCheckInMl = MutableLiveData<Boolean>()

    val moodCheckIn: LiveData<Boolean>
        get() = moodCheckInMl

    private val basicPlanMl = MutableLiveData<Boolean>()

    val basicPlan: LiveData<Boolean>
        get() = basicPlanMl

    private val liveData = MutableLiveData<Boolean>()

    val updateNotificationDone: LiveData<Boolean>
        get() = liveData

    internal val notificationSettingsMl = o0<List<NotificationSetting>>()

    val notificationSettings: LiveData<List<NotificationSetting>>
        get() = notificationSettingsMl

    private val singleLiveEvent = SingleLiveEvent<Any>()

    /** The profile's button from the mobile config, or null when it has none. */
    internal val mobileConfigButton = o0<MCButton?>()

    /** Posts 0 when the screen was opened at its notification settings (the "profile_section" argument). */
    internal val notificationSettingsMapper = o0<Int>()

    /** The id of the screen's entry with its master, under which its arguments are kept. */
    internal val entityId: Long
        get() = startTime

    /**
     * Set once at construction, so an observer receives the string as soon as it subscribes.
     */
    init {
        val record = deviceProperties
        // For example, appVersion "2.4.0" and build 310 give "2.4.0 (310)".
        deviceInfoML.value = "${record.appVersion} (${record.clientBuild})"
    }

    override fun setupComponents() {
        logger.log(TAG, "onMasterCommListenerSet")
        (masterCommListener as MainViewModel?)?.setBottomNavigationVisible(true, null)

        hasActiveSubscriptionMl.value = sessionUseCase.hasActiveSubscription()

        // A plan type other than BASICS, or a null plan type, gives false.
        basicPlanMl.value = sessionUseCase.getPlanType() == MCPlanType.BASICS

        fetchNotificationSettings()

        fetchMobileConfigUseCase.subscribe(ProfileActionObserver(this, 0), null)

        // Users in the onboarding cohort get both visibilities from the use cases; other users get
        // null rather than false, so observers must handle a null value.
        viewModelScope.launch {
            if (sessionUseCase.isOnboardingCohort()) {
                moodCheckInMl.value = isMoodCheckInVisibleUseCase.execute(Unit)
                currentStreakMl.value = isCurrentStreakVisibleUseCase.execute(Unit)
            } else {
                moodCheckInMl.value = null
                currentStreakMl.value = null
            }
        }
    }

    /**
     * Each call launches a separate coroutine in viewModelScope, so repeated calls can run at the
     * same time.
     */
    fun fetchNotificationSettings() {
        logger.log(TAG, "fetchNotificationSettings")
        viewModelScope.launch {
            notificationSettingsCoroutine()
        }
    }

    /**
     * Disposes these three use cases before the base class clears its own state.
     */
    override fun onCleared() {
        logoutUseCase.dispose()
        sessionUseCase.dispose()
        fetchMobileConfigUseCase.dispose()
        super.onCleared()
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.PROFILE
        // The screen is marked ready here, at the moment the page info is filled.
        setScreenReady(true)
    }

    /**
     * Changes one setting's enabled flag on the server, shows an error when the response has no
     * payload, and then reloads the list.
     */
    fun updateNotificationSetting(isChecked: Boolean, notificationID: NotificationType) {
        logger.log(TAG, "updateNotificationSetting - isChecked: $isChecked; notificationID: $notificationID")
        // Does nothing until the settings have loaded.
        val list = notificationSettingsMl.value ?: return
        // first throws NoSuchElementException if no loaded setting has this id.
        val item = list.first { it.id == notificationID }
        viewModelScope.launch {
            // Only the changed item is sent, as a copy with the new flag; the stored list itself
            // is never edited here.
            val result = updateNotificationSettingUseCase.execute(item.copy(enabled = isChecked)).success
            if ((result as ItemPayload?)?.payload == null) {
                (masterCommListener as MainViewModel?)?.showError()
            }
            // Reloads after both success and failure, so the shown list comes from a new fetch
            // rather than a local patch.
            fetchNotificationSettings()
        }
    }

    /** The server logout of this device, run on the logout use case's threads. */
    val logoutRequest: Observable<MCResult>
        get() = logoutUseCase.createSource(LogoutRequest(deviceProperties.deviceId))
            .subscribeOn(Schedulers.from(logoutUseCase.threadExecutor))
            .observeOn(logoutUseCase.observerThread.scheduler())

    /** The server logged the user out: hides the progress and tells the host. */
    fun onLogoutCompleted() {
        (masterCommListener as MainViewModel?)?.setLoading(false, null)
        (masterCommListener as MainViewModel?)?.onLoggedOut()
    }

    /** Clears the signed-in user's stored data. */
    suspend fun clearUserData() = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher so the caller's thread does not block; it can only be called
        // from a coroutine.
        logoutUseCase.clearAll()
    }

    companion object {
        /**
         * Tag used by the logger calls in this class.
         */
        const val TAG = "ProfileViewModel"
    }
}
