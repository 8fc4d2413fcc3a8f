package app.home

import com.daltetia.android.domain.usecase.common.MCBundleType
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.activity.ContentCollection
import app.article.ArticleParams
import app.base.BaseViewModel
import app.checkin.DailyCheckInSession
import app.deeplink.DeepLinkRouter
import app.deeplink.DeepLinkScreen
import app.deeplink.Destination
import app.deeplink.MCDeepLinkHandler
import app.deeplink.History
import app.deeplink.IdAction
import app.deeplink.IdOnlyAction
import app.deeplink.ShareIncomingAction
import app.deeplink.KeyIdAction
import app.deeplink.LabeledAction
import app.deeplink.MainTab
import app.deeplink.ParamsAction
import app.deeplink.PlaybackAction
import app.deeplink.PlaylistNavigation
import app.deeplink.ScreenIdAction
import app.deeplink.Search
import app.deeplink.SleepCourseStep
import app.deeplink.SleepDailyStep
import app.deeplink.Subscription
import app.deeplink.Theme
import app.deeplink.TypeAction
import app.deeplink.TypedAction
import app.deeplink.UpgradeAction
import app.deeplink.UrlTypeAction
import app.deeplink.CollectionLayoutAction
import app.deeplink.Focus
import app.deeplink.HelpCenter
import app.deeplink.Home
import app.deeplink.IdNavigation
import app.deeplink.ItemIdNavigation
import app.deeplink.ManageSubscription
import app.deeplink.NamedDestination
import app.deeplink.OfflineLibrary
import app.deeplink.PlanRenewalAction
import app.deeplink.SetInitialAction
import app.deeplink.Support
import app.deeplink.TrackIdAction
import content.model.ShareType
import app.deeplink.NavEvents
import app.devconsole.DevConsoleView
import app.enums.Experience
import app.enums.Gender
import app.enums.WorkStage
import app.events.EventSink
import app.meditation.experience.ExperienceListener
import app.onboarding.AgeRangeCallback
import app.onboarding.career.CareerSelectionListener
import app.profile.ProfileView
import app.provider.ProvideEmailView
import app.filter.TagFilter
import app.items2.UIOBTopicItem
import zalbenix.TopicPreferenceView
import app.settings.AppSettings
import app.sharing.Playable
import app.sharing.PlayerRatingView
import app.rating.RatingRepository
import rating.RatingCommListener
import app.sleep.questionnaire.QuestionnaireView
import playerview.UpgradeNavigationArgs
import app.sharing.PlayerControlsView
import app.sharing.PlayerEndView
import app.sharing.PlayerLoadingView
import app.sharing.PlayerRatingPrompt
import app.sharing.PlayerView3
import app.model3.ControlViewVisibility
import app.model3.Playback
import app.model3.Collection2
import app.model3.PlaybackCollection
import app.sharing.BaseShareParams
import app.sharing.QuoteShareParams
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import profile.PersonalInfoSection
import app.dialog.AlertData
import app.model.notification.NotificationType
import app.intercom.IntercomUserUpdater
import app.listener2.StackEntry
import app.navigation.Navigator
import app.navigation.hideSplashScreen
import app.shell.BusyLoader
import app.shell.ResourceUrl
import app.sharing.OnboardingMasterListener
import app.dialog.ErrorDialogData
import app.emaillogin.EmailLoginParams
import app.input.GoogleSignupLoginInput
import app.listener.LinkedUserInfo
import app.listener.SignUpEntryListener
import app.sharing.FacebookLoginParams
import app.signup.AuthResult
import auth.LoginResult
import app.splash.SplashView
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import java.util.Queue
import java.util.Stack
import logging.Logger2
import profile.LifeStage
import profile.UserProfile
import state.ErrorState
import ui.Analytics2
import androidx.lifecycle.viewModelScope
import app.billing.BillingEvent
import app.billing.BillingManager
import app.subscription.tiered.TieredSubscriptionView
import app.ui.internal.SwitchLambda
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlan
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import home.NavigationCommand
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import player.PlayerManager
import theme.ThemeDecisionManager
import ui.ScreenUtils
import ui.display.ImagePreloader
import app.features.FeatureFlags
import app.plan.SessionUseCase
import app.share2.Coupon
import onboarding.OnBoardingController
import app.onboarding.topics.MediaPlayerComponent
import app.progress.ProgressContent
import sources.InfoCategory
import app.api.DeepLinkType
import onboarding.PaywallFactory
import paywall.PaywallOrigin
import onboarding.OnBoardingOutput
import onboarding.OnBoardingState
import app.badge.BadgeCount
import app.home2.ProductType
import app.lastseen.UpdateLastSeenTabUseCase
import app.badges.usecase.FetchBadgeUpdatedMobileConfigUseCase
import app.billing.ui.BillingUiHandler
import app.coroutine3.DataStateUpdateUseCase
import app.device.DeviceProperties
import app.local.LocalRepositoryHolder
import app.reporting.CrashReporter
import app.review2.InAppReviewRandomUseCase
import app.sharelink.CreateShareLinkUseCase
import app.theme2.ThemeManager
import app.theme2.ThemeProvider
import app.wrap.StringResources
import logout.LogoutUseCase
import messaging.CustomerMessaging
import schedulers.AndroidSchedulers
import app.session.ReferringPageInfo
import session.UserManager
import share.ShareHandler
import java.util.concurrent.atomic.AtomicBoolean
import app.key.TypedId
import app.shell.ShareProgressState
import app.shell.ShareRequest
import app.usecase.UseCase
import app.format.AnalyticsHelper
import app.imageload.getShareTitle
import content.model.ContentItem
import kotlin.jvm.internal.Ref
import ui.AnalyticsEvent

/**
 * The home activity's host view model: the screens it shows take it as their master listener and
 * call back into it. `HomeScreenFactory` builds it.
 */
class MainViewModel(
    logger: Logger2,
    analytics: Analytics2,
    /** The signed-in user's session (the For You feed and the network manager read it). */
    val sessionUseCase: SessionUseCase,
    /**
     * Refreshes the mobile config's record of the tab last seen (subscribed with a ProductType); the For You
     * feed subscribes it once home has its first mobile config.
     */
    val refreshConfigUseCase: UpdateLastSeenTabUseCase,
    /** Clears the image cache when the system runs low on memory (the home activity's memory callbacks). */
    val memoryHandler: ImagePreloader,
    /** The remote settings; the home activity reads whether to act on and report memory callbacks. */
    val memoryMonitor: FeatureFlags,
) : BaseViewModel(logger, analytics), OnboardingMasterListener, Navigator, DevConsoleView, SplashView, NavEvents,
    ProvideEmailView, AgeRangeCallback, CareerSelectionListener, ExperienceListener, EventSink, ProfileView,
    PlayerControlsView, PlayerView3, PlayerEndView, PlayerLoadingView, Playable, PlayerRatingPrompt, TopicPreferenceView, PlayerRatingView,
    SignUpEntryListener, PlayerManager.Listener, OnBoardingController, DeepLinkType, app.library2.PrimaryPort, RatingCommListener,
    MediaPlayerComponent, ProgressContent, app.port.secondary.SecondaryPort, TieredSubscriptionView, QuestionnaireView {

    /**
     * HomeScreenFactory's form: every dependency the home screen factory provides, in its order. The host keeps
     * those its members use and ignores the others ([networkConnectivityManager] and [mediaDownloadManager] are
     * typed Any?). The [deepLinkRouter] opens the links the host is given ([deepLinkHandler]).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        logger: Logger2,
        analytics: Analytics2,
        sessionUseCase: SessionUseCase,
        customerMessaging: CustomerMessaging,
        deepLinkRouter: DeepLinkRouter?,
        schedulers: AndroidSchedulers,
        stringResources: StringResources,
        deviceProperties: DeviceProperties,
        createShareLinkUseCase: CreateShareLinkUseCase,
        localRepositoryHolder: LocalRepositoryHolder,
        theme: ThemeProvider,
        logoutUseCase: LogoutUseCase,
        crashReporter: CrashReporter,
        fetchBadgeUpdatedMobileConfigUseCase: FetchBadgeUpdatedMobileConfigUseCase,
        refreshConfigUseCase: UpdateLastSeenTabUseCase,
        memoryHandler: ImagePreloader,
        memoryMonitor: FeatureFlags,
        billingUiHandler: BillingUiHandler,
        inAppReviewRandomUseCase: InAppReviewRandomUseCase,
        dataStateUpdateUseCase: DataStateUpdateUseCase,
        networkConnectivityManager: Any?,
        mediaDownloadManager: Any?,
    ) : this(logger, analytics, sessionUseCase, refreshConfigUseCase, memoryHandler, memoryMonitor) {
        deepLinkHandler = deepLinkRouter as MCDeepLinkHandler?
        // The theme reads the tab showing from this host (the sleep tab is sleepy).
        (theme as ThemeManager).tabController = this
        this.customerMessaging = customerMessaging
        this.createShareLinkUseCase = createShareLinkUseCase
        this.stringResources = stringResources
    }

    /** The router of the links the host opens ([openDeepLink]); the home activity makes the host its navigator. */
    var deepLinkHandler: MCDeepLinkHandler? = null

    /** The support chat (help and support links open it). */
    var customerMessaging: CustomerMessaging? = null


    /**
     * The bottom tab that is showing, or null before a tab is selected. The theme follows it: the
     * sleep tab shows the sleepy theme.
     */
    var currentTabItem: PlanType? = null

    /**
     * The screen request the home activity shows now (it replaces its fragment container's screen
     * with each request posted here).
     */
    val fragmentMovementLiveData = o0<FragmentRequest>()

    /**
     * The onboarding screens the host has open, as [NavigationScreen] values, the one showing on
     * top. A workflow screen that attaches to the host syncs it first.
     */
    val onboardingStack by lazy(ScreenStateFactory.STACK_PROVIDER)

    /** How many workflow screens have attached to the host; the first seven push the colour. */
    var masterListenerAttachCount = 0

    /** Whether the splash shows over the screens (the splash hides it when it is done). */
    override val splashScreenVisibilityLiveData = o0<Boolean>()

    /** The window background the home activity draws behind its screens (a drawable resource id). */
    val colorResLiveData = o0<Int>()

    /**
     * Drops from the top of [onboardingStack] the screens that are no longer shown: when the
     * screen now shown stands lower in the stack (the user went back to it), what was above it is
     * closed.
     */
    fun syncOnboardingStack() {
        val shown = fragmentMovementLiveData.value?.fragmentType ?: return
        if (shown in onboardingStack) {
            while (onboardingStack.peek() != shown) {
                onboardingStack.pop()
            }
        }
    }

    /**
     * Seeds an empty [onboardingStack] with the screen now shown, which becomes its root (the
     * splash, for the first screen that attaches). It navigates nowhere.
     */
    fun handleEmptyOnboardingStack() {
        fragmentMovementLiveData.value?.fragmentType?.let { onboardingStack.push(it) }
    }

    /** Asks the home activity to pop its top screen (the value is ignored). */
    val popBackStackLiveData = o0<Unit>()

    /** The dialog the home activity shows over its screens. */
    val showAlertDialogLiveData = o0<AlertData>()

    /** The progress view over the screens: whether it shows, and its vertical bias. */
    val progressVisibilityLiveData = o0<BusyLoader>()

    /** Closes the screen showing, back to the one under it. */
    override fun navigateBack() {
        if (viewStack.isNotEmpty()) viewStack.pop()
        popBackStackLiveData.k(Unit)
    }

    /**
     * Back on the home activity, once no screen took it: the screen showing closes when another
     * screen is under it (true: the activity stays); with the last screen it returns false and the
     * activity goes back itself.
     */
    fun onBackPressed(): Boolean {
        if (viewStack.size <= 1) return false
        viewStack.pop()
        popBackStackLiveData.k(Unit)
        return true
    }

    /** Shows [data] in a dialog; null shows none. */
    override fun showDialog(data: AlertData?) {
        showAlertDialogLiveData.k(data)
    }

    /** Shows or hides the progress view; a null [verticalBias] centres it. */
    override fun showLoading(show: Boolean, verticalBias: Float?) {
        progressVisibilityLiveData.k(BusyLoader(show, verticalBias))
    }

    /** The same as [showLoading], under the name other screens call. */
    override fun setLoading(show: Boolean, verticalBias: Float?) {
        showLoading(show, verticalBias)
    }

    /** The web page the home activity opens in the browser. */
    val openUrlEvent = o0<ResourceUrl>()

    /** The splash's update prompt was tapped: the store's updates page opens. */
    fun onUpdateClicked() {
        openUrlEvent.k(ResourceUrl("https://play.google.com/store/updates/"))
    }

    /** Opens the login screen over the screen showing. */
    fun openLogin() {
        open(FragmentRequest(NavigationScreen.LOGIN, true, MainViewModel::class.java))
    }

    /** The Facebook login the home activity runs on the device; the callback gets its result. */
    override val facebookAuthListener = o0<(LoginResult<FacebookLoginParams>) -> Unit>()

    /** The Google login the home activity runs on the device; the callback gets its result. */
    override val googleAuthListener = o0<(LoginResult<GoogleSignupLoginInput>) -> Unit>()

    override val authResult = o0<AuthResult>()

    override val inputEnabled = o0<Boolean>()

    /** The e-mail login waiting for its emailed code; the code screen sends it with the code. */
    override var loginConfig: EmailLoginParams? = null
        private set

    /**
     * Signing up is required to go on while the host holds onboarding answers (they are saved
     * with the account).
     */
    override val linkedUserInfoVl get() = LinkedUserInfo(onboardingProfile != null)

    /** The dialog the home activity shows: the one [showDialog] shows. */
    override val dialogLiveEvent get() = showAlertDialogLiveData

    override fun showErrorDialog(data: ErrorDialogData) = showDialog(data)

    override fun observeFacebookLogin(callback: (LoginResult<FacebookLoginParams>) -> Unit) {
        facebookAuthListener.k(callback)
    }

    override fun observeGoogleLogin(callback: (LoginResult<GoogleSignupLoginInput>) -> Unit) {
        googleAuthListener.k(callback)
    }

    /** The user is logged in: the progress hides and the home screen shows in place of the login. */
    override fun finishWithSuccess() {
        hideLoading()
        // An incoming share that waited for the login (queued at the start, or shown before it) opens over home, to be redeemed.
        if (pendingShareActions == null) sessionUseCase.localRepository.getShareIncoming()?.let { pendingShareActions = java.util.ArrayDeque(listOf(ShareIncomingAction(it))) }
        navigateToHome()
    }

    /** The new account is logged in as a login is. */
    override fun onSignUpCompleted() = finishWithSuccess()

    /** Opens the screen that asks to confirm the link emailed to [email]; its code logs in [email]. */
    override fun onLoginDeepLinkConfirm(email: String) {
        loginConfig = EmailLoginParams(email)
        open(FragmentRequest(NavigationScreen.LOGIN_DEEP_LINK_CONFIRM, true, MainViewModel::class.java))
    }

    /** Opens the screen that takes the code of the login link's e-mail; the code logs in the address of [loginConfig]. */
    fun openLoginManualCode() = open(FragmentRequest(NavigationScreen.LOGIN_MANUAL_CODE, true, MainViewModel::class.java))

    /** [email] has an account: the login opens (the login screen takes no address from its arguments). */
    override fun proceedWithEmail(email: String) = openLogin()

    override fun openTerms() {
        openUrlEvent.k(ResourceUrl("https://www.calmapp.example/terms-conditions"))
    }

    override fun openPrivacyPolicy() {
        openUrlEvent.k(ResourceUrl("https://www.calmapp.example/privacy-policy"))
    }

    /**
     * Shows the home screen (the For you feed) in place of every screen open before it, so Back
     * does not return to the splash.
     */
    fun navigateToHome() {
        if (getSections().isEmpty()) reloadTabs(false)
        openTab(PlanType.FOR_YOU)
        // The steps of a link that waited for home (given during the splash or the sign-in) open over it.
        processDestinationRequest()
    }

    /**
     * The screens opened through the host, each with the arguments its view model reads by key
     * ([getProperty]); the top entry shows.
     */
    val viewStack = Stack<StackEntry>()

    /** Pushes [request] with its [params] on [viewStack] and shows it. */
    private fun open(request: FragmentRequest, params: Map<String, Any>? = null) {
        viewStack.push(StackEntry(request, params))
        fragmentMovementLiveData.k(request)
    }

    /**
     * The argument [key] of the screen opened at [connectionId] (its request's `createdAt`), or null
     * when no open screen has that id, the screen has no arguments or none under [key].
     */
    override fun getProperty(connectionId: Long, key: String): Any? =
        viewStack.find { it.request?.createdAt == connectionId }?.params?.get(key)

    /**
     * Drops the argument [key] of the screen opened at [connectionId] once the screen has acted on
     * it (a delay that must run only once); other screens and keys stay.
     */
    fun removePendingArgument(connectionId: Long, key: String) {
        val index = viewStack.indexOfFirst { it.request?.createdAt == connectionId }
        if (index >= 0) {
            val entry = viewStack[index]
            viewStack[index] = entry.copy(params = entry.params?.minus(key)).also { it.delayedPop = entry.delayedPop }
        }
    }

    /**
     * The arguments of the screen opened at [connectionId] as a map that changes them (null when no
     * open screen has that id): a screen's result that turns an argument off for its next read.
     */
    fun screenProperties(connectionId: Long): MutableMap<String, Any>? {
        val index = viewStack.indexOfFirst { it.request?.createdAt == connectionId }
        if (index < 0) return null
        val entry = viewStack[index]
        val params = entry.params.orEmpty().toMutableMap()
        viewStack[index] = entry.copy(params = params).also { it.delayedPop = entry.delayedPop }
        return params
    }

    /**
     * The user logged out: every open screen closes and the splash shows again, as at the start.
     */
    fun onLoggedOut() {
        viewStack.clear()
        onboardingStack.clear()
        currentTabItem = null
        tabsStateLiveData.k(Pair(emptyList<PlanType>(), false))
        open(FragmentRequest(NavigationScreen.SPLASH_SCREEN, true, MainViewModel::class.java))
    }

    /** Opens the listening history. */
    override fun openHistory() = open(FragmentRequest(NavigationScreen.HISTORY, true, MainViewModel::class.java))

    /** Opens the media saved for offline listening. */
    override fun openOfflineLibrary() = open(FragmentRequest(NavigationScreen.OFFLINE_LIBRARY, true, MainViewModel::class.java))

    /** Opens what the user's subscription holds. */
    override fun openSubscriptionInfo() = open(FragmentRequest(NavigationScreen.SUBSCRIPTION_INFO, true, MainViewModel::class.java))

    /** The profile's "Terms of use" row: opens the terms. */
    override fun openPlans() = openTerms()

    /** Opens the theme choice. */
    override fun openThemeSelection() = open(FragmentRequest(NavigationScreen.SELECT_THEME, true, MainViewModel::class.java))

    /** Opens the guest pass to share. */
    override fun openGuestPass() = open(FragmentRequest(NavigationScreen.GUEST_PASS, true, MainViewModel::class.java))

    /** Opens the settings of the reminder [type] (the screen reads it as its `notification_id`). */
    override fun openNotificationSettings(type: NotificationType) = open(
        FragmentRequest(NavigationScreen.PROFILE_NOTIFICATIONS, true, MainViewModel::class.java),
        mapOf("notification_id" to type),
    )

    /** Whether the bottom tabs show under the screens. */
    val bottomNavigationVisibleLiveData = o0<Boolean>()

    /** Shows or hides the bottom tabs; [data] is what the screen asking concerns (not kept). */
    fun setBottomNavigationVisible(visible: Boolean, data: Any?) {
        bottomNavigationVisibleLiveData.k(visible)
    }

    /** Hides the progress view. */
    override fun hideLoading() {
        showLoading(false, null)
    }

    /** The onboarding answers the question screens show and fill in; null until the host holds one. */
    var onboardingProfile: UserProfile? = null

    /** The content types the user picked before, which the preferred content question shows picked. */
    var preferredContent: List<MCMixedResultType>? = null

    /**
     * The onboarding step after the one showing while the onboarding runs (null once it ends, or when a question is
     * asked on its own): each answer opens it.
     */
    var nextOnboardingScreen: NavigationScreen? = null

    /**
     * The onboarding's screens in the order they open, as the host maps them: the optional onboarding, the topics,
     * the question steps, the referrer, curating (which makes the account), the first name and the onboarding ending.
     */
    private val onboardingSteps = listOf(
        NavigationScreen.OPTIONAL_ONBOARDING, NavigationScreen.SELECT_TOPIC, NavigationScreen.SELECT_MEDITATION_EXPERIENCE,
        NavigationScreen.SELECT_AGE_RANGE, NavigationScreen.SELECT_GENDER, NavigationScreen.CAREER_SELECTION,
        NavigationScreen.SELECT_TIME, NavigationScreen.PREFERRED_CONTENT, NavigationScreen.SELECT_REFERRER,
        NavigationScreen.CURATING, NavigationScreen.FIRST_NAME, NavigationScreen.GENERIC_ONBOARDING,
    )

    /** Opens the onboarding screen [request] names on top of [onboardingStack]; the step after it comes next. */
    fun postOBFragmentLiveData(request: FragmentRequest) {
        onboardingStack.push(request.fragmentType)
        nextOnboardingScreen = onboardingSteps.getOrNull(onboardingSteps.indexOf(request.fragmentType) + 1)
        open(request)
    }

    /** While the onboarding runs, the question [answered] was answered: the step after it opens. */
    private fun onAnswered(answered: NavigationScreen) {
        if (nextOnboardingScreen != null) {
            onboardingSteps.getOrNull(onboardingSteps.indexOf(answered) + 1)
                ?.let { postOBFragmentLiveData(FragmentRequest(it, true, MainViewModel::class.java)) }
        }
    }

    /** The onboarding answers, started empty by the first answer when the host holds none yet. */
    private fun answers() = onboardingProfile ?: UserProfile("", "", "").also { onboardingProfile = it }

    override fun setAgeRange(ageRange: LifeStage?) {
        answers().preferences = ageRange
        onAnswered(NavigationScreen.SELECT_AGE_RANGE)
    }

    override fun setCareer(career: WorkStage) {
        answers().sessionInfo = career
        onboardingState.workStage = career
        onAnswered(NavigationScreen.CAREER_SELECTION)
    }

    override fun setExperience(experience: Experience) {
        answers().billingInfo = experience
        onboardingState.experience = experience
        onAnswered(NavigationScreen.SELECT_MEDITATION_EXPERIENCE)
    }

    override fun dispatch(gender: Gender?) {
        answers().subscription = gender
        onboardingState.gender = gender
        onAnswered(NavigationScreen.SELECT_GENDER)
    }

    /** The argument [key] of the screen [screenId], dropped once read (it is acted on once). */
    override fun removeProperty(screenId: Long, key: String): Any? =
        getProperty(screenId, key).also { removePendingArgument(screenId, key) }

    override fun showProgress(show: Boolean, verticalBias: Float?) = setLoading(show, verticalBias)

    override fun navigate(link: String) = openDeepLink(link)

    override fun userProfile() = onboardingProfile

    override fun preferredContentTypes() = preferredContent

    override fun nextScreen() = nextOnboardingScreen

    /** A screen's action was tapped; the host has no action of its own to run for it. */
    override fun onActionClicked(data: Any?) = Unit

    /** The error the home activity tells the user of (a null message shows the general one). */
    val errorLiveData = o0<ErrorState>()

    override fun showError() {
        errorLiveData.k(ErrorState(null))
    }

    /** A setting screen saved its change: it closes, as after any setting change; in the onboarding the next step opens. */
    override fun onSettingSaved() {
        if (nextOnboardingScreen != null) showNextStep(true) else navigateBack()
    }

    /** The app link the home activity opens next (`mcom://...`). */
    val deepLinkLiveData = o0<String>()

    override fun openDeepLink(deepLink: String) {
        deepLinkLiveData.k(deepLink)
    }

    /**
     * Drops what the host holds for the old server (open screens and their arguments, the
     * onboarding answers, the tab) before the console restarts the app on the new one.
     */
    override fun resetState() {
        viewStack.clear()
        onboardingStack.clear()
        onboardingProfile = null
        preferredContent = null
        nextOnboardingScreen = null
        currentTabItem = null
    }

    /** The host is no page of its own; each screen it shows reports its own page. */
    override fun populatePageInfo(page: u3_2) = Unit

    override fun getCurrentTab() = currentTabItem

    /** The destinations of the deep link being opened, which the home activity opens in turn. */
    val deepLinkStepsLiveData = o0<Queue<Destination>>()

    /** The progress view shows while a deep link is worked out. */
    override fun onDeepLinkProcessing(screen: DeepLinkScreen) {
        showLoading(true, null)
    }

    override fun onDeepLinkProcessed(success: Boolean, screen: DeepLinkScreen) {
        isDeepLinkBeingProcessed.set(false)
        showLoading(false, null)
        // A login link that signed the user in ends the login as the login screen does.
        if (success && screen == DeepLinkScreen.LOGIN) finishWithSuccess()
    }

    override fun onDeepLinkProcessingError(error: ErrorState, screen: DeepLinkScreen) {
        isDeepLinkBeingProcessed.set(false)
        showLoading(false, null)
        errorLiveData.k(error)
    }

    override fun openSteps(steps: Queue<Destination>) {
        deepLinkStepsLiveData.k(steps)
    }

    /**
     * The onboarding answers that go with the curating request and no profile field holds: where
     * the user heard of the app and the part of the day they practise in.
     */
    val onboardingState = AppSettings()

    /**
     * Opens the curating screen, which stores the onboarding answers and curates the content for
     * them (the last onboarding step).
     */
    fun showCuratingFlow() = postOBFragmentLiveData(FragmentRequest(NavigationScreen.CURATING, true, MainViewModel::class.java))

    /**
     * Opens the topic selection when [show] (the user chose to answer the optional questions);
     * otherwise onboarding goes on to the curating screen without it.
     */
    fun showTopicSelection(show: Boolean) {
        if (show) {
            postOBFragmentLiveData(FragmentRequest(NavigationScreen.SELECT_TOPIC, true, MainViewModel::class.java))
        } else {
            showCuratingFlow()
        }
    }

    /** Shows the screen [request] names on top of the open ones (as an onboarding step when it is the one that comes next). */
    fun showFragment(request: FragmentRequest) =
        if (request.fragmentType == nextOnboardingScreen) postOBFragmentLiveData(request) else open(request)

    /**
     * The topics picked on the topic selection: their ids go with the curating request as the
     * topics the user follows, and onboarding goes on to its next step.
     */
    fun selectedTopics(topics: List<UIOBTopicItem>) {
        onboardingState.followingTags = topics.map { it.id }
        onAnswered(NavigationScreen.SELECT_TOPIC)
    }

    /**
     * The content types picked on the preferred content question: kept where the question reads
     * them back, then onboarding goes on to the screen the question leads to, or, when it was asked
     * on its own, the setting is saved.
     */
    override fun saveSelection(selected: List<TagFilter>) {
        preferredContent = selected.flatMap { it.type }
        if (nextOnboardingScreen != null) {
            onAnswered(NavigationScreen.PREFERRED_CONTENT)
        } else {
            onSettingSaved()
        }
    }

    /** Closes the topic preference screen. */
    override fun dismiss() = navigateBack()

    /**
     * The end of onboarding, when the user starts later (or goes back): the home screen shows in
     * place of the onboarding screens.
     */
    fun handleSessionGate() {
        nextOnboardingScreen = null
        navigateToHome()
    }

    /**
     * The bottom tabs the home activity builds, in order, paired with the flag [reloadTabs] was
     * called with (the tab builder reads only the tabs).
     */
    val tabsStateLiveData = o0<Pair<List<PlanType>, Any?>>()

    /** Builds the bottom tabs anew (the splash's retry asks for it). */
    fun reloadTabs(flag: Boolean) {
        tabsStateLiveData.k(Pair(PlanType.values().toList(), flag))
    }

    /** The tab the bottom navigation marks as selected (HomeLiveDataObserver 10). */
    val tabUpdateLiveData = o0<PlanType>()

    /**
     * Shows [tab]'s screen in place of every screen open before it and makes it the [currentTabItem]
     * (a tap on the tab, or a deep link's tab step). It is the root screen: it adds no back stack
     * entry, so Back on it leaves the app (the home activity's default back).
     */
    fun openTab(tab: PlanType) {
        currentTabItem = tab
        tabUpdateLiveData.k(tab)
        viewStack.clear()
        val screen = when (tab) {
            PlanType.FOR_YOU -> NavigationScreen.FOR_YOU
            PlanType.MEDITATE -> NavigationScreen.LIBRARY
            PlanType.PROFILE -> NavigationScreen.PROFILE
            PlanType.COURSES -> NavigationScreen.COURSES
            PlanType.SLEEP -> NavigationScreen.SLEEP
            PlanType.RADIO -> NavigationScreen.RADIO
            PlanType.MINI -> NavigationScreen.MINI
        }
        open(FragmentRequest(screen, false, MainViewModel::class.java, keepPrevious = true))
    }

    /** The profile's "Contact us" row: opens the support sheet. */
    override fun openSettings() = contactSupport()

    /** Opens the help center. */
    override fun openIntercomHelp() = openDeepLink(DeepLinkScreen.HELP_CENTER.pattern.pattern())

    /** The profile's back arrow: the profile closes. */
    override fun openSupportSheet() = navigateBack()

    /**
     * Opens the personal info screens on [section] (the screen reads it as its
     * `personal_info_section`).
     */
    override fun openPersonalInfo(section: PersonalInfoSection) = open(
        FragmentRequest(NavigationScreen.PERSONAL_INFO, true, MainViewModel::class.java),
        mapOf("personal_info_section" to section),
    )

    /** The profile's "Privacy Policy" row: opens the privacy policy. */
    override fun openAccount() = openPrivacyPolicy()

    /** Opens the topic preference screen. */
    override fun openTopicPreference() = open(FragmentRequest(NavigationScreen.TOPIC_PREFERENCE, true, MainViewModel::class.java))

    /** What the player's controls do now (the player screen shows or hides them with it). */
    val playerControlsLiveData = o0<ControlViewVisibility>()

    /** Whether the player shows its playback controls at all. */
    val playerControlsEnabledLiveData = o0<Boolean>()

    override fun showPlayerControlsView(animate: Boolean) {
        playerControlsLiveData.k(ControlViewVisibility.Visible(animate))
    }

    override fun hidePlayerControlsView(animate: Boolean) {
        playerControlsLiveData.k(ControlViewVisibility.Hidden(animate))
    }

    override fun setControlsVisible(visible: Boolean) {
        playerControlsEnabledLiveData.k(visible)
    }

    /** Whether the home activity keeps the screen on (while the player plays). */
    val screenOnLiveData = o0<Boolean>()

    /** Whether the player is playing. */
    val playbackActiveLiveData = o0<Boolean>()

    /** The orientation the home activity asks its window for. */
    val requestedOrientationLiveData = o0<Int>()

    /** Whether the player's background image shows. */
    val playerBackgroundVisibleLiveData = o0<Boolean>()

    override fun setScreenOn(on: Boolean) {
        screenOnLiveData.k(on)
    }

    override fun setPlaybackActive(active: Boolean) {
        playbackActiveLiveData.k(active)
        playerManager.isPlaybackActive = active
        playerManager.notifyListeners()
    }

    override fun setRequestedOrientation(orientation: Int) {
        requestedOrientationLiveData.k(orientation)
    }

    override fun setScreenOrientation(orientation: Int) = setRequestedOrientation(orientation)

    override fun setBackgroundVisible(visible: Boolean) {
        playerBackgroundVisibleLiveData.k(visible)
    }

    /** The rating prompt waits for the window to turn: the host asks for [orientation]. */
    override fun showPrompt(orientation: Int) = setRequestedOrientation(orientation)

    /** The rating the player asked for; it gets the user's answer. */
    override var ratingCallback: RatingRepository? = null

    /**
     * The bottom sheet the home activity shows over the screens (HomeLiveDataObserver 21): the rating after
     * playback, the question sheet, the sleep questionnaire, the incoming share.
     */
    val dialogRequestLiveData = o0<TimedEvent>()

    /** Shows the bottom sheet [type] over the screens. */
    fun showBottomSheet(type: FragmentTag) = dialogRequestLiveData.k(TimedEvent(type))

    /** The rating dialog shows; [rating] gets the answer. */
    override fun onRatingRequested(rating: RatingRepository): Boolean {
        ratingCallback = rating
        showBottomSheet(FragmentTag.RATING)
        return true
    }

    /** Opens the plans, with the plan the content asks for as the screen's `upgrade_to`. */
    override fun navigateToUpgrade(args: UpgradeNavigationArgs) = open(
        FragmentRequest(NavigationScreen.TIERED_SUBSCRIPTION, true, MainViewModel::class.java),
        args.upgradeTo?.let { mapOf("upgrade_to" to it) },
    )

    /** Playback ended with nothing more to show: the player closes. */
    override fun showEnd() = navigateBack()

    /** The player closes, back to the screen under it. */
    override fun close() = navigateBack()

    override fun showError(error: ErrorState?) {
        errorLiveData.k(error ?: ErrorState(null))
    }

    /** Today's quote is stored for the quote widget (For You fetched it): the host asks the widget to update. */
    val dailyQuotesAvailable = o0<Unit>()

    /** Posted when a favourite changed, so the screens that list favourites reload. */
    val favouritesChangedLiveData = o0<Unit>()

    override fun onFavouriteChanged() {
        favouritesChangedLiveData.k(Unit)
    }

    /**
     * Plays [playback] in the player activity (the activity observes [mediaPlayerDestination]).
     * [extra] is what it is played from: a playlist (one a collection queues, from its start
     * index) plays in the playlist player; anything else (the session a challenge plays in, null)
     * plays [playback] on its own in the full player.
     */
    fun handlePlayback(playback: Playback, extra: Any?) = mediaPlayerDestination.k(
        when (extra) {
            is Collection2 -> PlaylistNavigation(extra)
            is PlaybackCollection -> PlaylistNavigation(
                Collection2(extra.startIndex, extra.imageUrl, extra.title, extra.subtitle, extra.playlistId, extra.playbacks)
            )
            else -> PlaybackAction(playback)
        }
    )

    /** Makes the links shared out (HomeScreenFactory's form hands it). */
    lateinit var createShareLinkUseCase: CreateShareLinkUseCase

    /** The strings of the share's title (HomeScreenFactory's form hands them). */
    lateinit var stringResources: StringResources

    /** The share the activity hands the system's share sheet (HomeLiveDataObserver 15). */
    val shareRequestLiveData = o0<ShareRequest>()

    /** Whether a share link is being made (ShareResultObserver and ShareCompletionCallback end it). */
    val shareProgressEvent = o0<ShareProgressState>()

    /** Set when the share being made is cancelled: its link is then not shared. */
    val isShareCancelled = AtomicBoolean(false)

    /**
     * Shares what [params] names: locked content opens the plans instead; a link given is shared as it is;
     * otherwise the server makes the link (ShareResultObserver kind 0 hands it to [performShare]).
     */
    override fun onShareRequested(params: BaseShareParams) {
        if (params.isLocked) {
            open(FragmentRequest(NavigationScreen.TIERED_SUBSCRIPTION, true, MainViewModel::class.java), params.upgradeTo?.let { mapOf("upgrade_to" to it) })
            return
        }
        isShareCancelled.set(false)
        if (!params.overrideShareLink.isNullOrEmpty()) {
            performShare(params, null)
            return
        }
        shareProgressEvent.k(ShareProgressState({ isShareCancelled.set(true) }, true))
        UseCase.subscribe(createShareLinkUseCase, ShareResultObserver(this, Ref.ObjectRef(), params, Ref.ObjectRef(), params, 0), TypedId(params.type, params.id ?: ""))
        trackShareEvent(AnalyticsEvent.SHARE_INITIATED, params.id ?: "", params.type.name, variant = params.variantLabel)
    }

    /**
     * Hands the share sheet the link and its title (those [request] gives win over the made link's); without
     * both the share fails and [request]'s listener is told false. A cancelled share is dropped.
     */
    fun performShare(request: BaseShareParams, shareObject: ContentItem?) {
        if (isShareCancelled.get()) return
        val shareUrl = request.overrideShareLink ?: shareObject?.url
        val title = request.overrideTitle ?: shareObject?.let { getShareTitle(it, stringResources, request.type) }
        if (!shareUrl.isNullOrEmpty() && !title.isNullOrEmpty()) {
            shareRequestLiveData.k(
                ShareRequest(shareUrl, title, "$title\n$shareUrl\n ",
                    ShareCompletionCallback(this, request, shareObject, shareUrl, System.currentTimeMillis(), 0))
            )
        } else {
            postShareResult(ErrorState(null))
            shareProgressEvent.k(ShareProgressState(null, false))
            request.shareSuccessListener?.invoke(false)
        }
    }

    /** A share that failed: the error shows. */
    fun postShareResult(state: ErrorState?) = showError(state)

    /** An aborted share leaves no share waiting. */
    fun setPendingShare(request: ShareRequest?) {
        if (request == null) isShareCancelled.set(false)
    }

    /** Tracks the share [event] of the content [contentId] of [type] (with its [code], [url] and [variant]). */
    fun trackShareEvent(event: AnalyticsEvent, contentId: String, type: String, code: String? = null, url: String? = null, variant: String? = null) =
        AnalyticsHelper.trackEvent(analytics, event, listOfNotNull(
            "share_content_id" to contentId, "share_type" to type, "referring_page_id" to analytics.currentPageId.orEmpty(),
            variant?.let { "variant_label" to it }, code?.let { "share_code" to it }, url?.let { "share_url" to it },
        ).toMap())

    /** The course session screen: closing it goes back, sharing is the screens' share request. */
    override fun closeCourse() = navigateBack()
    override fun share(params: BaseShareParams) = onShareRequested(params)

    /** The check-in the question sheet asks about (its id, questions and answers so far). */
    var questionSheetMetadata: DailyCheckInSession? = null

    /** Opens the question sheet on [session]. */
    fun onQuestionSheetRequested(session: DailyCheckInSession) {
        questionSheetMetadata = session
        openDeepLink(DeepLinkScreen.QUESTION_SHEET.pattern.pattern())
    }

    /**
     * Opens the details of the single [id] from the collection [metadata]; the page it was opened
     * from ([screenName], [screenId], [pageVersion]), its lock, plan and source stay with the caller: the
     * details screen reads only the single and its collection.
     */
    fun openContentDetails(
        id: String, title: String, type: String, metadata: CollectionMetadata, screenName: String, screenId: String,
        pageVersion: String?, isLocked: Boolean, upgradeTo: MCUpgradeTo?, source: String?,
    ) = open(
        FragmentRequest(NavigationScreen.SINGLE_DETAILS, true, MainViewModel::class.java),
        mapOf("single_id" to id, "collection_id" to metadata.id, "collection_title" to metadata.title),
    )

    /** Opens the article [params] names in the article reader. */
    fun openArticle(params: ArticleParams) = open(
        FragmentRequest(NavigationScreen.ARTICLE, true, MainViewModel::class.java),
        mapOf("article_params" to params),
    )

    /** Opens the course [id]'s details from the collection [metadata]. */
    fun openCourseDetails(
        id: String, title: String, type: String, metadata: CollectionMetadata, screenName: String, screenId: String,
        pageVersion: String?,
    ) = open(
        FragmentRequest(NavigationScreen.COURSE_DETAILS, true, MainViewModel::class.java),
        mapOf("course_id" to id, "collection_id" to metadata.id, "collection_title" to metadata.title),
    )

    /** Opens the session [id] of [course]; [sessions] is what the caller holds of the course's sessions. */
    fun openCourseSession(id: String, course: ContentCollection, sessions: Any?) = open(
        FragmentRequest(NavigationScreen.COURSE_SESSION, true, MainViewModel::class.java),
        listOfNotNull("session_id" to id, "course" to course, sessions?.let { "sessions" to it }).toMap(),
    )

    /** Opens the feed [feedId] (a teacher's, a topic's). */
    fun openFeed(feedId: String) = open(
        FragmentRequest(NavigationScreen.FEED, true, MainViewModel::class.java),
        mapOf("feed_id" to feedId),
    )

    /**
     * Opens the collection [id]: its [deeplink] when it has one, else the collection screen. The
     * page, favourite state and plan stay with the caller.
     */
    fun openCollection(
        id: String, title: String, type: String, metadata: CollectionMetadata, screenName: String, screenId: String,
        pageVersion: String?, isFavourite: Boolean, upgradeTo: MCUpgradeTo?, deeplink: String,
    ) {
        if (deeplink.isNotBlank()) {
            openDeepLink(deeplink)
        } else {
            open(
                FragmentRequest(NavigationScreen.COLLECTION, true, MainViewModel::class.java),
                mapOf("collection_id" to id, "collection_title" to title),
            )
        }
    }

    /**
     * Opens the bundle [bundleId] on the screen of its [type]: a challenge's, a series', a
     * playlist's, a podcast's, or (any other type) the bundle screen; [collectionId] is the
     * collection it was opened from, and [playRequested] starts its next item once it shows.
     */
    fun openBundle(bundleId: String, type: MCBundleType?, collectionId: String = "", playRequested: Boolean = false) {
        val screen = when (type) {
            MCBundleType.DAILY_CHALLENGE, MCBundleType.EVERGREEN_CHALLENGE -> NavigationScreen.CHALLENGE
            MCBundleType.SERIES -> NavigationScreen.SERIES
            MCBundleType.PLAYLIST -> NavigationScreen.PLAYLIST
            MCBundleType.PODCAST -> NavigationScreen.PODCAST
            else -> NavigationScreen.BUNDLE
        }
        val id = if (screen == NavigationScreen.CHALLENGE) "challenge_id" else "bundle_id"
        open(
            FragmentRequest(screen, true, MainViewModel::class.java),
            mapOf(id to bundleId, "collection_id" to collectionId, "play_requested" to playRequested),
        )
    }

    // The home activity's collaborators and the state it observes (r4). Nothing in the first
    // commit posts the events below the player destination; they are typed Unit until a poster
    // shows their value.

    /** The screen commands given through [navigate], the last one held. */
    val navigationEvent = o0<NavigationCommand>()
    val systemOverlays = o0<Unit>()
    val rateAppDialog = o0<Unit>()

    /** The player the home activity opens over its screens (null once it has been shown). */
    val mediaPlayerDestination = o0<Destination?>()
    val logoutEvent = o0<Unit>()
    val playMusicMenuState = o0<Unit>()
    val googleFitMessages = o0<Unit>()
    val inappropriateContentNotice = o0<Unit>()
    val themeOverlay = o0<Unit>()
    val metaAttributeSearch = o0<Unit>()
    val synchronizationReport = o0<Unit>()
    val javaScriptOnViewCreated = o0<Unit>()
    val combinedEvent = o0<Unit>()
    val trackerEvents = o0<Unit>()
    val tealiumTrackerEvent = o0<Unit>()
    val menuState = o0<Unit>()
    val reportLoadingDialog = o0<Unit>()
    val downloadEvent = o0<Unit>()
    val sendToErrorDialog = o0<Unit>()
    val resetAppLogo = o0<Unit>()
    val tabsLabelStyle = o0<Unit>()
    val notificationEvent = o0<Unit>()
    val showThemeOverlay = o0<Unit>()
    val hideThemeOverlay = o0<Unit>()
    val htmlSearchPlugin = o0<Unit>()
    val uncaughtException = o0<Unit>()
    val helpUiElements = o0<Unit>()

    /** The tag the home activity logs the host's memory callbacks under. */
    val TAG = "MainViewModel"

    val themeDecisionManager = ThemeDecisionManager(logger)

    /** Called once a theme decision is made (the home activity sets it). */
    var themeDecisionListener: (() -> Unit)? = null

    var retryCount = 0

    val playerManager = PlayerManager(logger)

    /** The billing manager of the activity showing the host (it follows that activity). */
    var billingPlatform: BillingManager? = null

    /** [billingPlatform], under the name the billing calls read it by. */
    val billingEventHandler: BillingManager? get() = billingPlatform

    // The plans screen's master (TieredSubscriptionView): its store calls go to the home activity's billing manager.
    /** The plans opened from home carry no referring page. */
    override fun getScreenSource(): ReferringPageInfo? = null

    /** Connects to billing (restore); [handler] gets the state and any plan the user holds, or BILLING_UNAVAILABLE with no billing. */
    override fun queryPurchases(handler: (BillingEvent, MCPlanSubscription?) -> Unit) {
        viewModelScope.launch { BillingCallFallback(this@MainViewModel) { event, plan -> handler(event, plan as MCPlanSubscription?) }.run() }
    }

    override fun launchPurchaseFlow(productDetails: ProductDetails, offerId: String?, handler: (BillingEvent, MCPlanSubscription?) -> Unit) {
        viewModelScope.launch {
            BillingCallWithFallback(this@MainViewModel, productDetails, offerId ?: "") { event, plan -> handler(event, plan as MCPlanSubscription?) }.run()
        }
    }

    /** The plans' store ids grouped by product type (renewing plans are subscriptions, NEVER a one-time product). */
    override fun loadProducts(listener: SwitchLambda, productList: List<MCPlan>) {
        val products = productList.filter { it.renewalInterval != MCPlanRenewal.UNKNOWN }
            .groupBy({ if (it.renewalInterval == MCPlanRenewal.NEVER) "inapp" else "subs" }, { it.googleAlias })
        viewModelScope.launch { billingEventHandler?.fetchProducts(products, listener) ?: listener(null, BillingEvent.BILLING_UNAVAILABLE) }
    }

    /** A purchase the server accepted closes the plans; a failed one leaves them open. */
    override fun onPurchaseFinished(success: Boolean) {
        if (success) dismiss()
    }

    /** Leaving the plans while a trial is on offer: the user confirms (leave) or stays. */
    override fun showExitConfirmation() {
        val strings = stringResources
        showDialog(ErrorDialogData(
            strings.getFormattedString(R.string.tiered_subscription_exit_title),
            strings.getFormattedString(R.string.tiered_subscription_exit_message), true,
            strings.getFormattedString(R.string.cancel), null,
            strings.getFormattedString(R.string.tiered_subscription_exit_leave)) { dismiss() })
    }

    override fun openPlayStore() = onUpdateClicked()
    override fun openTermsAndConditions() = openTerms()

    /** The app's store page, where the user rates it. */
    override fun openRatings() = openUrlEvent.k(ResourceUrl("https://play.google.com/store/apps/details?id=com.daltetia.android"))

    /** Whether the mini player shows over the tabs. */
    var miniPlayerVisible = false

    override fun updateMiniPlayer(show: Boolean) {
        miniPlayerVisible = show
    }

    /** The kind of screen the host shows on (phone or tablet), as last reported. */
    var deviceType: ScreenUtils.DeviceType? = null

    fun onDeviceTypeChanged(type: ScreenUtils.DeviceType) {
        deviceType = type
    }

    /**
     * Shows the command's screen after its delay; [clearStack] closes the screens open before it
     * first, so Back does not return to them. A screen opened during the delay (the splash already
     * led home) stays: the command is dropped.
     */
    fun navigate(command: NavigationCommand, clearStack: Boolean) {
        navigationEvent.k(command)
        val top = viewStack.lastOrNull()
        viewModelScope.launch {
            delay(command.delayMs)
            if (viewStack.lastOrNull() !== top) return@launch
            if (clearStack) {
                viewStack.clear()
            }
            open(command.toRequest())
        }
    }

    /** The splash has faded out: the launch deep link, if one waits, opens now. */
    fun onSplashScreenHidden() {
        processLaunchDeeplink()
        processDestinationRequest()
    }

    /** The landing's skip: the splash stops covering the screens. */
    fun skipSplash() = hideSplashScreen()

    /** The bottom tabs built so far (none until the first [reloadTabs]). */
    fun getSections() = tabsStateLiveData.value?.first.orEmpty()

    /** The full-screen error's retry: the tabs are built anew. */
    fun reload() = reloadTabs(false)

    /** A screen's error view asked to retry: the screens load anew, as on the full-screen error's retry. */
    override fun onRetry() = reload()

    // The personal info rows: each opens its section's screen, as openPersonalInfo does.
    fun openLifeStage() = openPersonalInfo(PersonalInfoSection.SELECT_AGE_RANGE)
    fun openMeditationExperience() = openPersonalInfo(PersonalInfoSection.SELECT_MEDITATION_EXPERIENCE)
    fun openCareer() = openPersonalInfo(PersonalInfoSection.SELECT_CAREER)
    fun openPreferredContent() = openPersonalInfo(PersonalInfoSection.SELECT_PREFERRED_CONTENT)
    fun openCurrentFocus() = openPersonalInfo(PersonalInfoSection.SELECT_CURRENT_FOCUS)

    /**
     * Opens [request]'s screen; a personal info section opens as its personal info screen.
     * [clearStack] closes the screens open before it first.
     */
    fun navigateTo(request: FragmentRequest, clearStack: Boolean) {
        if (clearStack) {
            viewStack.clear()
        }
        val section = request.fragmentType as? PersonalInfoSection
        if (section != null) openPersonalInfo(section) else open(request)
    }

    /** Builds the tabs' content anew; [force] is passed on as reloadTabs' flag. */
    fun refreshContent(force: Boolean) = reloadTabs(force)

    /** Opens the search screen, with [query] typed in when there is one (its `initial_query`). */
    fun openSearch(query: String?) = open(
        FragmentRequest(NavigationScreen.SEARCH, true, MainViewModel::class.java),
        query?.let { mapOf("initial_query" to it) },
    )

    /** A screen found nothing to show: the user is told, with [error]'s message when there is one. */
    fun showEmpty(error: ErrorState?) {
        errorLiveData.k(error ?: ErrorState(null))
    }

    /** The splash's daily quote is shared as any other share request. */
    fun shareQuote(params: QuoteShareParams) = onShareRequested(params)

    /** The playback to start once the details sheet that holds it closes (null: none). */
    var pendingPlayback: Playback? = null

    /**
     * The coupon of the share link that opened the app (the incoming share the preferences keep),
     * or an empty one when there is none.
     */
    fun getShareIncomingOrDefault(): Coupon = sessionUseCase.localRepository.getShareIncoming() ?: Coupon()

    /**
     * An incoming share (the coupon its link carries): kept as the app's incoming share until it is redeemed (the
     * home activity queues it again at the next start) and shown in the incoming share sheet, which redeems it for
     * a signed-in user.
     */
    fun onShareIncoming(coupon: Coupon) {
        sessionUseCase.localRepository.setShareIncoming(coupon)
        showBottomSheet(FragmentTag.SHARE_INCOMING)
    }

    /**
     * The incoming share [coupon] was redeemed: it is kept no more, and its content opens (its deep link, or
     * else the app link its type and id name: a single plays (`mcom://single/s1`), other content opens its shared
     * screen (`mcom://course_share/course/c1`)).
     */
    fun onShareRedeemed(coupon: Coupon?) {
        sessionUseCase.localRepository.setShareIncoming(null)
        val route = if (coupon?.type == ShareType.SINGLE) "" else "course_share/"
        coupon?.run { deepLink.ifEmpty { "mcom://$route${type.name.lowercase()}/$id".takeIf { id.isNotEmpty() } } }?.let { openDeepLink(it) }
    }

    /** Opens the sign-up screen over the screen showing, as [openLogin] opens the login. */
    fun openSignUp() = open(FragmentRequest(NavigationScreen.SIGN_UP_ENTRY, true, MainViewModel::class.java))

    /**
     * A locked item's paywall: the plans open with the plan it asks for, as [navigateToUpgrade]
     * opens them ([origin], the page and item it was opened from, and the [paywall] texts are
     * not read by the plans screen).
     */
    fun openPaywall(origin: PaywallOrigin?, paywall: PaywallFactory?, upgradeTo: MCUpgradeTo?) = open(
        FragmentRequest(NavigationScreen.TIERED_SUBSCRIPTION, true, MainViewModel::class.java),
        upgradeTo?.let { mapOf("upgrade_to" to it) },
    )

    // The curating screen's master role.

    override val state = OnBoardingState()

    /** The onboarding answers given so far, as the curating screen sends them. */
    override fun currentData() = OnBoardingOutput(
        topics = onboardingState.followingTags.orEmpty().map { OnBoardingOutput.Topic(it) },
        timeOfDay = onboardingState.timeOfDay,
        experience = onboardingState.experience?.name,
        goal = onboardingState.goal,
        remindersEnabled = onboardingState.remindersEnabled,
        osAnswer = onboardingState.osVersion,
        deviceAnswer = onboardingState.device,
        activityAnswers = onboardingState.otherExerciseActivitiesInLast30Days?.let { listOf(OnBoardingOutput.ActivityAnswer(it)) },
        // The profile answers no output field holds go by their preference names.
        extraAnswers = OnBoardingOutput.ExtraAnswers(onboardingState.extraAnswers.orEmpty() + listOfNotNull(
            onboardingState.gender?.let { "gender" to it.name },
            onboardingState.workStage?.let { "workStage" to it.name },
            onboardingProfile?.preferences?.let { "age" to it.name },
            preferredContent?.let { "preferredContent" to it.joinToString(",") },
        )),
        source = onboardingState.referrer?.let { InfoCategory.values()[it.ordinal] },
    )

    /** The onboarding is done: home shows, as after the session gate. */
    override fun finishOnBoarding(fromCurating: Boolean) {
        // Curating ends the questions; the steps after it (the first name, the ending) still show.
        if (!fromCurating) handleSessionGate()
    }

    /** Opens the onboarding screen set to follow, or home when none is. */
    override fun showNextStep(animate: Boolean) {
        nextOnboardingScreen?.let { postOBFragmentLiveData(FragmentRequest(it, animate, MainViewModel::class.java)) } ?: handleSessionGate()
    }

    /** Opens the support sheet. */
    override fun contactSupport() = openDeepLink(DeepLinkScreen.SUPPORT.pattern.pattern())

    /** A push, widget or link payload: its `link` is opened as a deep link. */
    fun onDeepLinkReceived(data: JSONObject) {
        data.optString("link").ifBlank { MCDeepLinkHandler.getDeepLinkFromJson(data) }.takeIf { it.isNotBlank() }?.let { openDeepLink(it) }
    }

    // The For You feed's mobile config (FetchResultObserver kind 1).

    /** The analytics the For You feed tracks the app-ready event with. */
    val analyticsHelper: Analytics2 get() = analytics

    /**
     * The tab badge counts of the last mobile config, per bottom tab (a tab with no count has no key); the home
     * activity shows them on the tabs (HomeLiveDataObserver 13).
     */
    val tabBadgesLiveData = o0<Map<PlanType, Int>>()

    /**
     * Publishes the mobile config's tab badges ([badgeCount] null: none to show): each product's count goes to
     * the tab of the same name; a product with no tab of its name shows no badge.
     */
    fun publishTabsMap(badgeCount: BadgeCount?) {
        tabBadgesLiveData.k(
            badgeCount?.counts.orEmpty().entries
                .mapNotNull { (product, count) -> PlanType.findBy(product.name)?.let { it to count } }
                .toMap()
        )
    }

    /** The launch deep link the mobile config named, until it is opened (null: none). */
    var pendingDeepLink: String? = null

    /** Set while a launch deep link is being opened, so it is not opened twice; cleared once it is processed. */
    val isDeepLinkBeingProcessed = AtomicBoolean(false)

    /** Whether home has had its first mobile config. */
    var isHomeInitialized = false

    /** Whether the app-ready event was tracked (it is tracked once). */
    var isDeepLinkPending = false

    /** Opens the [pendingDeepLink] unless a launch deep link is being opened already. */
    fun processLaunchDeeplink() {
        val link = pendingDeepLink?.takeIf { it.isNotBlank() } ?: return
        if (isDeepLinkBeingProcessed.compareAndSet(false, true)) {
            pendingDeepLink = null
            openDeepLink(link)
        }
    }

    /**
     * The user chose to log out (a deep link's login found another account signed in): the home activity is
     * told through [logoutEvent].
     */
    fun logout() = logoutEvent.k(Unit)

    // The home activity's share, media session and session collaborators.

    /** Handles the share that opened the app; the home activity makes the host its listener. */
    val shareHandler = ShareHandler()

    /** The incoming share's steps (show its coupon, then handle it), queued by the home activity in that order. */
    var pendingShareActions: java.util.ArrayDeque<Destination>? = null

    /** The media session's handler; the home activity makes the host its listener. */
    val mediaSessionHandler = MediaSessionHandler()

    /** The signed-in user's collaborators (the session changes the home activity subscribes to). */
    val userManager = UserManager()

    /**
     * The topic preferences were saved: the host keeps [preferences] as the user's following tags and the
     * topic-preference screen closes.
     */
    fun showPreferences(preferences: List<String>) {
        onboardingState.followingTags = preferences
        navigateBack()
    }

    // The destination steps (EmitDispatcher kind 7, MultiTaskRunnable, BuySubscriptionCollector).

    /** Whether a destination step waits for the user to sign in (cleared once a session arrives). */
    var isWaitingForLogin = false

    /** Whether the onboarding shows (posted by the launch task: true when the user is not to see it). */
    val onboardingFlagLiveData = o0<Boolean>()

    /** Opens the destination steps that wait: the incoming share's steps the home activity queued (none: nothing). */
    fun processDestinationRequest() {
        val steps = pendingShareActions ?: return
        pendingShareActions = null
        openSteps(steps)
    }

    /** A step is done (the user signed in): the steps that wait are opened. */
    fun moveToNextStep() = processDestinationRequest()

    /**
     * Opens the first of a deep link's [steps] (each queue posted on [deepLinkStepsLiveData]) and
     * posts the rest again, so that each screen request reaches the home activity before the next.
     * A signed-in user's steps wait for home while the splash or the login shows; when a step waits
     * (the sign-in, the upgrade), those after it wait too. Waiting steps join the pending steps,
     * which [processDestinationRequest] opens (home opens them as it shows).
     */
    fun openNextStep(steps: Queue<Destination>) {
        val top = viewStack.lastOrNull()?.request?.fragmentType
        if (!sessionUseCase.hasToken() || top != null && top != NavigationScreen.SPLASH_SCREEN && top != NavigationScreen.LOGIN) {
            val step = steps.poll() ?: return
            if (!openStep(step)) {
                if (steps.isNotEmpty()) openSteps(steps)
                return
            }
        }
        pendingShareActions = (pendingShareActions ?: java.util.ArrayDeque()).apply { addAll(steps) }
    }

    /**
     * Opens [step]: the root (home, once the user is signed in), a tab, or the screen of the link's
     * item with the id from the link. True when the steps after it wait for it.
     */
    private fun openStep(step: Destination): Boolean {
        when (step) {
            MainTab.LIBRARY -> when {
                !sessionUseCase.hasToken() -> {
                    if (!isWaitingForLogin) {
                        isWaitingForLogin = true
                        openLogin()
                        viewModelScope.launch(block = FlowCollector(this))
                    }
                    return true
                }
                viewStack.size != 1 -> openTab(currentTabItem ?: PlanType.FOR_YOU)
            }
            is TypedAction -> if (!step.flag && step.type != currentTabItem) openTab(step.type)
            // The upgrade (BuySubscriptionCollector's buy-subscription step): a subscriber goes on, anyone
            // else sees the plans, and the steps after it wait.
            is UpgradeAction -> if (!sessionUseCase.hasActiveSubscription()) {
                openPaywall(null, null, step.upgradeTo)
                return true
            }
            MainTab.SEARCH -> openSearch(null)
            is Search -> openSearch(step.query)
            MainTab.PROFILE -> open(FragmentRequest(NavigationScreen.SEE_ALL_DAILYS, true, MainViewModel::class.java))
            MainTab.RATE_APP -> rateAppDialog.k(Unit)
            History.INSTANCE -> openHistory()
            Theme.INSTANCE -> openThemeSelection()
            Subscription.INSTANCE -> openSubscriptionInfo()
            is TypeAction -> openPersonalInfo(step.type)
            is IdAction -> openItem(NavigationScreen.COURSE_DETAILS, "course_id", step.id)
            is IdOnlyAction -> openItem(NavigationScreen.COURSE_DETAILS, "course_id", step.id)
            is SleepCourseStep -> openItem(NavigationScreen.COURSE_DETAILS, "course_id", step.content.id)
            is KeyIdAction -> openItem(NavigationScreen.TOPIC_DETAILS, "topic_id", step.id)
            is ScreenIdAction -> openItem(NavigationScreen.SINGLE_DETAILS, "single_id", step.id)
            is SleepDailyStep -> openTab(PlanType.SLEEP)
            is LabeledAction -> when (step.type) {
                ShareType.SINGLE -> openItem(NavigationScreen.SINGLE_DETAILS, "single_id", step.label)
                ShareType.COURSE -> openItem(NavigationScreen.COURSE_DETAILS, "course_id", step.label)
                ShareType.BUNDLE -> openItem(NavigationScreen.BUNDLE, "bundle_id", step.label)
                ShareType.CHALLENGE -> openItem(NavigationScreen.CHALLENGE, "challenge_id", step.label)
                else -> logger.log(TAG, "openStep - no screen for a shared ${step.type}")
            }
            // The player's destinations: the home activity opens the player on them.
            is PlaybackAction, is PlaylistNavigation -> mediaPlayerDestination.k(step)
            // The share that opened the app (its coupon kept): its sheet shows and redeems it.
            is ShareIncomingAction -> onShareIncoming(step.shareIncoming)
            is ParamsAction -> openArticle(step.params)
            is UrlTypeAction -> openUrlEvent.k(ResourceUrl(step.url))
            is CollectionLayoutAction -> openItem(NavigationScreen.COLLECTION, "collection_id", step.id)
            is ItemIdNavigation -> openBundle(step.id, MCBundleType.PLAYLIST)
            is IdNavigation -> openBundle(step.id, MCBundleType.PODCAST)
            is TrackIdAction -> openFeed(step.id)
            // The link's sheet (its id) is the one the question sheet fetches; a link without one keeps the check-in it was opened for.
            is SetInitialAction -> {
                if (step.id.isNotEmpty()) questionSheetMetadata = DailyCheckInSession(step.id, CollectionMetadata(), step.initial)
                showBottomSheet(FragmentTag.QUESTION)
            }
            is PlanRenewalAction -> if (!sessionUseCase.hasActiveSubscription()) {
                openPaywall(null, null, null)
                return true
            }
            is NamedDestination -> NotificationType.from(step.name)?.let { openNotificationSettings(it) }
            OfflineLibrary.INSTANCE -> openOfflineLibrary()
            Focus.INSTANCE -> openCurrentFocus()
            Home.INSTANCE -> openGuestPass()
            ManageSubscription.INSTANCE -> openSubscriptionInfo()
            Support.INSTANCE, HelpCenter.INSTANCE -> (customerMessaging as? IntercomUserUpdater)?.dedicatedIntercom?.present()
            // Today's daily shows on the For you tab, which the step before it opened.
            else -> logger.log(TAG, "openStep - no screen for $step")
        }
        return false
    }

    /** Opens [screen] on the item [id] (its argument [key]). */
    private fun openItem(screen: NavigationScreen, key: String, id: String?) =
        open(FragmentRequest(screen, true, MainViewModel::class.java), mapOf(key to id.orEmpty()))

    /** Whether the host's content shows (hidden while a screen saves, e.g. the first name). */
    val contentVisible = o0<Boolean>()

    /** The coupon share the host was last given (null: none). */
    var pendingShareIncoming: Coupon? = null

    /**
     * Keeps the outgoing share [coupon] (a joined challenge's share prompt) and, when [show], requests it as any
     * other share: its content type and the screen it opens (the challenge), its title and referring page.
     */
    fun postShareIncoming(coupon: Coupon, show: Boolean) {
        pendingShareIncoming = coupon
        if (show) {
            onShareRequested(
                BaseShareParams(
                    coupon.secondaryType ?: coupon.type, coupon.subtitle ?: coupon.id, false,
                    ReferringPageInfo(coupon.imageUrl.orEmpty(), "", coupon.iconUrl.orEmpty(), coupon.badgeText.orEmpty()),
                    variantLabel = null, overrideTitle = coupon.title, upgradeTo = null,
                )
            )
        }
    }

    // The rating sheet's host role (rating.RatingCommListener).

    /** Whether the app review was requested in this session. */
    private var reviewRequested = false

    override fun hasRequestedReview() = reviewRequested

    /** Opens the rating survey at [url]. */
    override fun openSurvey(url: String) = openUrlEvent.k(ResourceUrl(url))

    /** Posted when the store's in-app review is to be asked for (HomeLiveDataObserver2 mode 1 runs the review flow). */
    val inAppReviewRequest = o0<Unit>()

    /** Asks for the store's in-app review. */
    override fun requestReview() {
        reviewRequested = true
        inAppReviewRequest.k(Unit)
    }

    /** Starts the check-in [session] (the sleep feed's shuffle): its question sheet opens, as on a daily moment's tap. */
    fun startSession(session: DailyCheckInSession) = onQuestionSheetRequested(session)

    /** The quote picked for sharing, or null; turning the share toggle off clears it (SwitchLambda 26). */
    var selectedQuote: QuoteShareParams? = null
        private set

    fun select(quote: QuoteShareParams?) {
        selectedQuote = quote
    }

    /** The bottom sheet showing over the host is to close (the home activity dismisses it). */
    val closeBottomSheetLiveData = o0<Unit>()

    /** Closes the bottom sheet showing over the host (the no-session sheet closes itself as well). */
    fun closeBottomSheet() = closeBottomSheetLiveData.k(Unit)

    /** What the app was launched with (the incoming share link's coupon is read from it). */
    val launchParams get() = LaunchParams(sessionUseCase.localRepository)
}
