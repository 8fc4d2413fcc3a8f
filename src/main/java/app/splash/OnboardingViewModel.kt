/*
 * Runs the onboarding splash: it starts a remote-config fetch and a 5-second timer, then holds the
 * next step until the timer and version-check flags allow it. pendingNextState keeps the chosen
 * state, and processPendingState is the gate that acts on it. For EventState it emits the welcome
 * event; for WelcomeState it sends the host home. setupComponents resets this state, and onCleared
 * cancels the timer.
 */
package app.splash

import androidx.appcompat.widget.u3_2
import ui.Analytics2
import app.base.SingleLiveEvent
import app.device.push.RegisterDeviceUseCase
import app.device.DeviceProperties
import app.features.FeatureFlags
import app.home.MainViewModel
import logging.Logger2
import logout.LogoutUseCase
import app.network.NetworkConnectivityManager
import app.parcel.ScreenType
import app.plan.SessionUseCase
import app.timer.OnboardingTimerTask
import app.wrap.StringResources
import workflow.WorkflowViewModel
import app.splash.Session as EventState
import app.splash.UserInfo as WelcomeState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
        logger: Logger2,
        analytics: Analytics2,

        val updateDeviceUseCase: RegisterDeviceUseCase,
        val deviceProperties: DeviceProperties,
        val featureFlags: FeatureFlags,
        val logoutUseCase: LogoutUseCase,
        val stringResources: StringResources,
        val networkConnectivityManager: NetworkConnectivityManager,
        val sessionUseCase: SessionUseCase
) : WorkflowViewModel(
        logger, analytics
) {

    var timerTask: OnboardingTimerTask? = null
    /**
     * Only one timer lives at a time: setupComponents cancels the old one before scheduling a new
     * one, and onCleared cancels it and drops it.
     */
    private var splashTimer: Timer? = null
    var isTimerLockReleased = false         // Flag to represent the state of Splash screen timer
    var isVersionCheckLockReleased = false  // Flag to represent the state of version check screen
    var pendingNextState: SplashState? = null

    val splashEvents = SingleLiveEvent<Any?>()
    val welcomeEvents = SingleLiveEvent<Any>()
    val errorEvents = SingleLiveEvent<Any>()

    /** The update prompt: the version check found this build older than the lowest allowed. */
    val versionCheckEvents = SingleLiveEvent<Any>()

    /** The login/sign-up overlay is revealed: the welcome state is reached (welcomeEvents). */
    val showOverlayEvents: SingleLiveEvent<Any> get() = welcomeEvents

    /** The intro video (re)starts: sent while the splash state is pending and each time the view starts (errorEvents). */
    val playVideoEvents: SingleLiveEvent<Any> get() = errorEvents

    override fun isViewStarted(): Boolean {
        return viewStarted
    }

    /**
     * While the splash state is still pending, each restart of view tracking replays the video
     * event so the intro starts again.
     */
    override fun startViewTracking() {
        super.startViewTracking()
        when (pendingNextState) {
            is EventState -> {
                errorEvents.k(Unit)
            }
            else -> {}
        }
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SPLASH
        setScreenReady(true)
    }

    override fun setupComponents() {
        // Resetting both flags and the pending state makes a rerun start the wait over; the
        // processPendingState call below then returns early because the state is null.
        isTimerLockReleased = false
        isVersionCheckLockReleased = false
        pendingNextState = null
        var shouldShowSplashScreen = true
        if (null == EventState) {
            errorEvents.k(Unit)
        }

        processPendingState()

        // Fetch remote config and start the splash timer.
        val splashTimerTask = OnboardingTimerTask(this)
        // The lambda is handed to fetchAndActivate and not run here, so scheduling the timer below
        // does not wait for the fetch.
        featureFlags.fetchAndActivate { ContentDelegate(this, 1).checkMinVersion() }

        splashTimer?.cancel()
        val timer = Timer()
        timer.schedule(splashTimerTask, 5000)
        timerTask = splashTimerTask
        splashTimer = timer

        when {
            // With a stored token but no network, the splash is skipped and the host goes straight
            // home; pendingNextState stays null, so the gate never fires for this run.
            sessionUseCase.hasToken() && !networkConnectivityManager.isNetworkAvailable() -> {
                (masterCommListener as? MainViewModel)?.navigateToHome()
                shouldShowSplashScreen = false
            }
        }
        if (shouldShowSplashScreen){
            pendingNextState = EventState
            if (pendingNextState == EventState){
                errorEvents.k(Unit)
            }
            processPendingState()
        }

    }

    fun processPendingState() {
        logger.log(
                TAG, "processPendingSessionUseCase - \nisTimerLockReleased: ${isTimerLockReleased};" +
                "\npendingNextState: ${pendingNextState?.javaClass?.simpleName}" +
                ";\nisVersionCheckLockReleased: ${isVersionCheckLockReleased}"
        )

        // Display navigation items only when version check and timer are resolved
        if (!((isTimerLockReleased && pendingNextState != null && isVersionCheckLockReleased) ||
                        (pendingNextState == WelcomeState && isVersionCheckLockReleased))) {
            // Example: pendingNextState = EventState with the version flag true but the timer flag
            // false returns here. With WelcomeState and the version flag true, it passes even
            // before the timer.
            return
        }

        // Passing the gate also marks the timer as released, so a WelcomeState that passed early
        // still reads as timer-done to later calls.
        isTimerLockReleased = true
        // When a pending state property is set observe and process it first.
        when (pendingNextState) {
            is EventState -> {
                welcomeEvents.k(Unit)
                pageInfo.a = ScreenType.AUTHENTICATION_WELCOME
                setScreenReady(true)
            }
            is WelcomeState -> (masterCommListener as? MainViewModel)?.navigateToHome()
            else -> {}
        }
    }

    public override fun onCleared() {
        // Cancelling stops a pending timer task from firing into a cleared view model; the use
        // cases are disposed before the base class clears.
        splashTimer?.cancel()
        splashTimer = null
        updateDeviceUseCase.dispose()
        logoutUseCase.dispose()
        super.onCleared()
    }

    companion object {
        const val TAG = "OnboardingViewModel"
    }
}
