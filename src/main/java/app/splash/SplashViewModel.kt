package app.splash

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.o0
import app.model3.Quote
import androidx.lifecycle.viewModelScope
import ui.Analytics2
import app.base.SingleLiveEvent
import app.device.push.RegisterDeviceUseCase
import app.device.DeviceProperties
import app.dialog.ErrorDialogData
import app.features.FeatureFlags
import app.home.MainViewModel
import logging.Logger2
import logout.LogoutUseCase
import app.navigation.hideSplashScreen
import app.network.NetworkConnectivityManager
import app.parcel.ScreenType
import app.plan.SessionUseCase
import quote.FetchTodaysQuoteUseCase
import app.signup.UserDetails
import app.signup.UserProfile
import app.signup.UserType
import app.subscription.NoPlan
import app.topics.FetchParams
import app.topics.FetchTopicsUseCase
import app.mapper.UiModelMapperFactory as ModelMapperFactory
import app.usecase.UseCase
import app.coroutine.state.UseCaseSubscriber
import app.wrap.StringResources
import workflow.WorkflowViewModel
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCAccessPassDuration
import com.daltetia.android.domain.usecase.common.MCAccessPassSource
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Navigation off the splash waits on gates: the version check must pass, and, unless the pending
 * state is UserInfo, the timer must finish; processPendingState is called from each side so
 * whichever completes last proceeds.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    logger: Logger2,
    analytics: Analytics2,
    val sessionUseCase: SessionUseCase,
    val updateDeviceUseCase: RegisterDeviceUseCase,
    private val deviceProperties: DeviceProperties,
    val fetchTopicsUseCase: FetchTopicsUseCase,
    val featureFlags: FeatureFlags,
    val logoutUseCase: LogoutUseCase,
    private val stringResources: StringResources,
    private val fetchTodaysQuoteUseCaseCF: FetchTodaysQuoteUseCase,
    private val uiModelMapperFactory: ModelMapperFactory,
    private val connectivityManager: NetworkConnectivityManager
) : WorkflowViewModel(
    logger, analytics
) {

    var timerTask: SplashTimerTask? = null
    private var splashTimer: Timer? = null
    var isTimerLockReleased = false                 // Flag to represent the state of Splash screen timer
    var isVersionCheckLockReleased = false          // Flag to represent the state of version check screen
    var isTimerTaskDone = false
    var isPendingCheck = false
    var pendingNextState: SplashState? = null
    val versionCheckEvents = SingleLiveEvent<Any>()
    val landingPageEvents = SingleLiveEvent<Any>()
    val authEvents = SingleLiveEvent<Any>()

    val mutablePendingState: MutableLiveData<SplashState?> = MutableLiveData()
    private val pendingState: LiveData<SplashState?> = mutablePendingState

    // The home activity shows the splash in its own views and drives it through the members
    // below (it names this view model SplashScreenViewModel).

    /** Notices for the home activity; nothing posts one yet. */
    val notices = o0<Unit>()

    /** The update prompt: the version check found this build older than the lowest allowed. */
    val newVersionNotice get() = versionCheckEvents

    /** Posted when the splash's minimum showing time is over, or a tap ended it early. */
    val splashTimerFinished = o0<Unit>()

    /** Posted when the splash shows over the home screens (the home host's observer posts it). */
    val splashShownEvent = o0<Unit>()

    /** Whether the splash's minimum showing time is over: [isTimerTaskDone] under the home host's name. */
    var isTimedOut: Boolean
        get() = isTimerTaskDone
        set(value) { isTimerTaskDone = value }

    /** The pending end of the splash's minimum showing time: [timerTask] under the home host's name. */
    var timeoutTask: SplashTimerTask?
        get() = timerTask
        set(value) { timerTask = value }

    /** Posted to (re)start the splash video while the splash shows. */
    val prepareSplashScreen = o0<Unit>()

    /** The daily quote the splash shows over its video, once it is loaded. */
    val dailyQuote = o0<Quote?>()

    /** The page the splash reports its taps on. */
    val screenContext get() = pageInfo
    val analyticsContext get() = pageInfo

    val resources get() = stringResources

    /** The host the splash reports to. */
    val view get() = masterCommListener

    /** The home activity's push-token handler sends a new token with [sendTokenUseCase]; set once one is registered. */
    val pushTokenRegistered = java.util.concurrent.atomic.AtomicBoolean()
    val profileRepository get() = profile.ProfileRepositoryImpl(deviceProperties)
    val sendTokenUseCase get() = updateDeviceUseCase

    /** Attaches the splash to [host] and runs it, [startedAt] being when the home activity started. */
    fun start(startedAt: Long, host: MainViewModel) = attachMasterListener(startedAt, host)

    /** The quote was tapped or skipped: the splash ends as on a tap. */
    fun finishDailyQuote() = onSplashTapped()

    fun checkAppVersion(viewModel: SplashViewModel) {
        viewModel.logger.log(
            viewModel.screenName, "version check - minAllowedVersionCode: ${viewModel.featureFlags.getMinAllowedVersionCode()}" +
                    "; currentVersionCode: ${viewModel.deviceProperties.clientBuild}"
        )
        // A title that is not a number counts as 0, which is below any positive minimum, so the
        // version event fires and the version lock stays held.
        if ((viewModel.deviceProperties.clientBuild.toIntOrNull()
                ?: 0) < viewModel.featureFlags.getMinAllowedVersionCode()
        ) {
            viewModel.versionCheckEvents.k(true)
        } else {
            // The lock must be released before processPendingState, because that method returns
            // early while it is held.
            viewModel.isVersionCheckLockReleased = true
            viewModel.processPendingState()
        }
    }

    fun showErrorDialog(parent: SplashViewModel) {
        val errorDialogData = ErrorDialogData(
            parent.stringResources.getFormattedString(emptyArray(), R.string.error),
            parent.stringResources.getFormattedString(emptyArray(), R.string.unknown_error),
            isDismissible = false,
            actionTitleCancel = parent.stringResources.getFormattedString(emptyArray(), R.string.cancel),
            actionCancel = SplashTapAction(parent, 0),
            actionTitlePrimary = parent.stringResources.getFormattedString(emptyArray(), R.string.retry),
            actionPrimary = SplashTapAction(parent, 1)
        )

        (parent.masterCommListener as? MainViewModel)?.showDialog(errorDialogData)
    }

    override fun setupComponents() {
        // These resets come first because setupComponents is also rerun on Retry;
        // setPendingState(null) then hits the early return in processPendingState.
        isTimerLockReleased = false
        isVersionCheckLockReleased = false
        setPendingState(null)

        // Timer state
        isTimerTaskDone = false
        // Fetch remote config and start the splash timer.
        val splashTimerTask = SplashTimerTask(this)
        // The callback can run before or after the timer, and checkAppVersion ends by releasing
        // the version lock when the check passes.
        featureFlags.fetchAndActivate { checkAppVersion(this@SplashViewModel) }

        splashTimer?.cancel()
        val timer = Timer()
        splashTimer = timer
        // java.util.Timer runs the task once after 5000 ms on its own background thread, not the
        // main thread.
        timer.schedule(splashTimerTask, 5000)
        timerTask = splashTimerTask

        // If a session token is found it is verified, otherwise the welcome screen follows.
        when {
            // check if token exists in store
            sessionUseCase.hasToken() -> {
                if (connectivityManager.isNetworkAvailable()) {
                    if (sessionUseCase.getSession() != null) {
                        // UserInfo passes the gate without the timer, so home follows as soon as
                        // the version check passes.
                        setPendingState(UserInfo)
                    } else {
                        if (connectivityManager.isNetworkAvailable()) {
                            // No cached session: request one.
                            UseCase.subscribe(sessionUseCase, UseCaseSubscriber(this), null)
                        } else {
                            setPendingState(UserInfo)
                            // Offline with a token: ending the timer early avoids the 5 s wait
                            // before home.
                            onSplashTapped()
                        }
                    }
                } else {
                    setPendingState(UserInfo)
                    onSplashTapped()
                }
            }
            // if token not exits
            else -> {
                // Publish the stored user details, or an empty default, so the home screen is reset
                val repository = sessionUseCase.sessionRepository
                repository.userDetailsPublisher.publish(
                    repository.userDetails ?: UserDetails(
                        "", UserType.UNKNOWN,
                        UserProfile(
                            ArrayList(), "", "", "", "", "", "", NoPlan, false, NoPlan, false,
                            MCAccessPassSource.UNKNOWN, MCAccessPassDuration.UNKNOWN, null, MCUpgradeTo.NONE
                        )
                    )
                )
                // Session needs both the timer and the version lock before it is processed.
                setPendingState(Session)
            }
        }

        viewModelScope.launch {
            pendingState.splashCoroutine(this@SplashViewModel)
        }
    }

    fun onSplashTapped() {
        logger.log(
            screenName,
            "On splash screen tapped - isTimerTaskDone: $isTimerTaskDone"
        )
        // The flag keeps the tap and the timer from both running onTimerTaskDone; TimerTask.cancel
        // stops a run that has not started yet.
        if (!isTimerTaskDone) {
            timerTask?.cancel()
            onTimerTaskDone()
        }
    }

    fun requestLandingPage() {
        logger.log(
            screenName,
            "onLandingPageRequested"
        )
        // Stored session data is cleared before the welcome screen is shown.
        logoutUseCase.clearAll()
        landingPageEvents.k(Unit)

        pageInfo.a = ScreenType.AUTHENTICATION_WELCOME
        setScreenReady(true)
        UseCase.subscribe(
            fetchTopicsUseCase, LandingPageObserver(logger),
            FetchParams(true, forceRefresh = true)
        )
    }

    fun onTimerTaskDone() {
        isTimerTaskDone = true
        splashTimerFinished.k(Unit)
        if (!isTimerLockReleased) {
            isTimerLockReleased = true
            processPendingState()
        }
        // For Session the splash is hidden only in processPendingState, and only when a token
        // exists.
        if (pendingNextState != null && pendingNextState != Session) {
            (masterCommListener as? SplashView)?.hideSplashScreen()
        }
    }

    fun processPendingState() {
        logger.log(
            screenName, "processPendingSessionUseCase - \nisTimerLockReleased: ${isTimerLockReleased};" +
                    "\npendingNextState: ${pendingNextState?.javaClass?.simpleName}" +
                    ";\nisVersionCheckLockReleased: ${isVersionCheckLockReleased}"
        )

        // Display navigation items only when version check and timer are resolved
        if (!((isTimerLockReleased && pendingNextState != null && isVersionCheckLockReleased) ||
                    (pendingNextState == UserInfo && isVersionCheckLockReleased))
        ) {
            // Proceeds only with the version lock released and either a finished timer plus a
            // non-null state, or a UserInfo state.
            return
        }
        // Once set, onTimerTaskDone skips its own processPendingState call, so the state is not
        // processed a second time.
        isTimerLockReleased = true
        // When a pending state property is set observe and process it first.
        when (pendingNextState) {
            is Session -> {
                logger.log(
                    screenName, "HomeMasterView processPendingSessionUseCase - " +
                            "doesTokenExist: ${sessionUseCase.hasToken()}"
                )

                // With no token, the landing page is requested instead of home.
                if (sessionUseCase.hasToken()) {
                    if (isTimerTaskDone) {
                        (masterCommListener as? SplashView)?.hideSplashScreen()
                    }
                    (masterCommListener as? MainViewModel)?.navigateToHome()
                } else {
                    requestLandingPage()
                }
            }
            is UserInfo -> {
                if (isTimerTaskDone) {
                    (masterCommListener as? SplashView)?.hideSplashScreen()
                }
                (masterCommListener as? MainViewModel)?.navigateToHome()
            }
            else -> {
                requestLandingPage()
            }
        }
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SPLASH
        setScreenReady(true)
    }

    /**
     * Every state change re-evaluates the gates at once.
     */
    fun setPendingState(state: SplashState?) {
        pendingNextState = state
        processPendingState()
    }

    companion object {
        /**
         * The settings did not come in time (the remote config's timer): the splash goes on without
         * the version check, on the UI thread.
         */
        @JvmStatic
        fun continueStartup(viewModel: SplashViewModel) {
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                viewModel.isVersionCheckLockReleased = true
                viewModel.processPendingState()
            }
        }
    }

    public override fun onCleared() {
        // Use cases are disposed before super.onCleared().
        splashTimer?.cancel()
        sessionUseCase.dispose()
        updateDeviceUseCase.dispose()
        logoutUseCase.dispose()
        fetchTopicsUseCase.dispose()
        super.onCleared()
    }
}
