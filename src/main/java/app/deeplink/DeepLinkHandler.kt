/*
 * Turns an incoming deep-link string into an ordered queue of navigation steps and hands it to the
 * attached navigator. The link is first checked by the validity use case on a background
 * coroutine, and its route picks one open method. Each open method reports "processing" to the
 * navigator, fills an ArrayDeque with the library tab, a tab step and a destination step,
 * optionally queues an upgrade step, then reports "processed" and calls processSteps. Login,
 * bundle, course, daily and single routes first wait on a use case, so their reports and steps
 * come later from a coroutine or a subscribe callback. URL routes skip the status reports and may
 * add the session token to links on the service host.
 */
package app.deeplink

import android.net.Uri
import ui.Analytics2 as Analytics
import app.bundle.fetch.FetchBundleTypeUseCase
import app.bundle.fetch.FetchBundleUseCase
import app.cache.CachePolicy
import app.deeplink.Destination as ContentModeStep
import app.deeplink.TypedAction as TabDestinationStep
import app.deeplink.KeyIdAction as TopicStep
import app.deeplink.ScreenIdAction as ForYouDetailStep
import app.deeplink.IdAction as ItemPayload2
import app.campaign.CampaignUseCase
import app.content.ContentInfo
import app.course3.FetchCourseUseCase
import app.daily.DailyRequest as FetchDailyRequest
import app.daily.FetchDailyUseCase
import app.dialog.ErrorDialogData
import state.ErrorState
import app.features.FeatureFlags
import app.home.MainViewModel
import app.home.PlanType
import logging.LogCategory
import logging.Logger2 as Logger
import app.login3.LoginUseCase
import app.auth.AuthRequest
import app.emaillogin.EmailLoginParams
import app.mapper.UiModelMapperFactory as UIModelMapperFactory
import app.model2.BundleSingleItem
import app.model2.UpgradeDetails
import app.model.ItemPayload
import app.model3.Collection2
import app.navigation.processSteps
import app.plan.SessionUseCase
import app.playlist2.PlaylistEntryItem
import app.playlist.playbacks
import app.playlist2.PlaylistHeader
import app.playlist2.PlaylistItem
import profile.PersonalInfoSection
import app.reporting.CrashReporter as ErrorReporting
import app.wrap.StringResources
import app.result.MCResult
import app.session.ReferringPageInfo
import content.model.ShareType
import app.query.CachedQueryRequest as FetchSingleRequest
import app.sleep.SleepDailyItem
import app.upgrade.ProgramType
import app.upgrade.enqueueUpgrade
import app.dispatch.FetchSingleUseCase
import app.usecase.subscribe
import app.util2.Utils
import deeplink.DeepLinkValidityUseCase
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.net.URLDecoder
import java.util.ArrayDeque
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The handler keeps no per-link state; everything a route needs travels in its NavState and the
 * queue it builds, so several links can be in flight on the shared scope at once.
 */
class MCDeepLinkHandler(
    val logger: Logger,
    private val loginUseCase: LoginUseCase,
    private val dailyUseCase: FetchDailyUseCase,
    val fetchSingleUseCase: FetchSingleUseCase,
    private val fetchCourseUseCase: FetchCourseUseCase,
    private val fetchBundleUseCase: FetchBundleUseCase,
    private val fetchBundleTypeUseCase: FetchBundleTypeUseCase,
    internal val deepLinkValidityUseCase: DeepLinkValidityUseCase,
    val uiModelMapperFactory: UIModelMapperFactory,
    val sessionUseCase: SessionUseCase,
    private val stringResources: StringResources,
    private val analytics: Analytics,
    private val campaignUseCase: CampaignUseCase,
    private val errorReporting: ErrorReporting,
    private val enabled: Boolean,
    private val featureFlags: FeatureFlags
) : DeepLinkHandler, DeepLinkRouter {

    /**
     * Must be set before links arrive: every navigator call is null-safe, so with no navigator a
     * route still runs its fetches but shows and reports nothing.
     */
    var navigator: NavEvents? = null

    /** The host the handler reports to: its [navigator]. */
    val view: NavEvents? get() = navigator

    /**
     * Created on first use and shared by link validation, login, bundle and course work, so all
     * navigator callbacks from those paths run on a Default dispatcher thread, not the main
     * thread.
     */
    internal val scope by lazy {
        CoroutineScope(Dispatchers.Default)
    }

    init {
        logger.log("MCDeepLinkHandler", "init")
    }

    /**
     * Example: for an unrecognised tab string, when the current tab is FOR_YOU and active is
     * false, this returns the default with resume set to true; if active is true or the current
     * tab is PROFILE, resume is false. A recognised tab always has resume set to false.
     */
    internal fun createTabStep(tabTypeStr: String, default: PlanType, active: Boolean): TabDestinationStep {
        logger.log("MCDeepLinkHandler", "getTabDestinationStep - tabTypeStr: $tabTypeStr; default: $default")
        // A null result here falls back to the caller's default below; only that null case can
        // resume the last tab.
        val tabType = PlanType.from(tabTypeStr)
        // Without a known tab, return to the last active one unless on the profile tab or forced to the default
        val resumeLastActiveTab = tabType == null && navigator?.getCurrentTab() != PlanType.PROFILE && !active
        return TabDestinationStep(tabType ?: default, resumeLastActiveTab)
    }

    /**
     * Public entry point, and also the re-entry point used by handleLogin to run the link carried
     * in the login "code" parameter after sign-in.
     */
    override fun onDeepLinkReceived(
        deepLink: String,
        subscriptionProperties: ReferringPageInfo?,
        callback: ((String?) -> Unit)?,
        isActiveUpgradeEnabled: Boolean,
        forceDefaultTab: Boolean
    ) {
        logger.log("MCDeepLinkHandler", "onDeepLinkReceived - deepLink: $deepLink; subscriptionProperties: $subscriptionProperties; forceDefaultTab: $forceDefaultTab")
        processDeepLink(deepLink, subscriptionProperties, callback, isActiveUpgradeEnabled, forceDefaultTab)
    }

    /**
     * Returns at once: validation and route selection happen inside a coroutine, so callers must
     * not expect the navigator to have been told anything when this returns.
     */
    private fun processDeepLink(
        link: String,
        subscriptionProperties: ReferringPageInfo?,
        callback: ((String?) -> Unit)?,
        isActiveUpgradeEnabled: Boolean,
        forceDefaultTab: Boolean
    ) {
        logger.log("MCDeepLinkHandler", "processDeeplink - link: $link;")
        scope.launch {
            // Validation runs before any navigator report. For routes with no branch, the original
            // link goes to dispatch with the upgrade flag inverted, and its completion lambda
            // calls the callback with null.
            val navState = deepLinkValidityUseCase.validate(link, forceDefaultTab)
            // Routes without a branch here go to the dispatcher, which holds the others.
            when (navState.route) {
                DeepLinkScreen.HOME -> openHomeFeed(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.MEDITATE -> openMeditateFeed(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.MINI -> openMiniFeed(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.SLEEP -> openSleepFeed(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.RADIO -> openRadioFeed(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.COURSES -> openCoursesFeed(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.HISTORY -> openHistory(isActiveUpgradeEnabled)
                DeepLinkScreen.DAILY_TODAY, DeepLinkScreen.DAILY_QUOTE -> openDailyToday(navState)
                DeepLinkScreen.SEE_ALL_DAILYS -> openAllDailys(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.FOR_YOU_DETAIL -> openForYouDetail(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.URL, DeepLinkScreen.URL_LINK -> handleUrlDeepLink(navState)
                DeepLinkScreen.MEDITATE_DETAIL -> openMeditateDetail(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.MEDITATE_COURSE -> openMeditateCourse(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.SLEEP_COURSE -> openSleepCourse(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.SLEEP_DAILY -> openSleepDaily(isActiveUpgradeEnabled)
                DeepLinkScreen.BUNDLE -> openBundle(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.SINGLE -> openSingleLink(navState)
                DeepLinkScreen.TOPIC -> openTopicLink(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.LOGIN -> handleLogin(
                    navState.params?.get("email"),
                    navState.params?.get("auth"),
                    navState.params?.get("code")
                )
                DeepLinkScreen.ACCOUNT -> openAccount(PersonalInfoSection.PERSONAL_INFO_SUMMARY)
                DeepLinkScreen.SUBSCRIPTIONS -> openSubscriptions()
                DeepLinkScreen.SUBSCRIBE -> openSubscribe(navState)
                DeepLinkScreen.PROFILE -> openProfile()
                DeepLinkScreen.THEME -> openTheme()
                DeepLinkScreen.RATE_APP -> openRateApp()
                DeepLinkScreen.MOMENT_PLAY -> openMomentPlay(navState)
                DeepLinkScreen.DAILY_COURSE -> openDailyCourse(navState, isActiveUpgradeEnabled)
                DeepLinkScreen.SEARCH -> openSearch(navState)
                DeepLinkScreen.COURSE_SHARE -> openSharedCourse(navState, subscriptionProperties, callback)
                else -> dispatch(link, !isActiveUpgradeEnabled, subscriptionProperties, forceDefaultTab) { callback?.invoke(null) }
            }
        }
    }

    /**
     * Queue order for this and the other feed routes: library tab, then the tab step with the
     * optional "feed" parameter and resume off, then an upgrade request when enabled.
     */
    internal fun openHomeFeed(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.HOME)
        val feed = navState.params?.get("feed")
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.FOR_YOU, false, feed))
        if (isActiveUpgradeEnabled) {
            // enqueueUpgrade is called only after the destination steps are in the queue, so
            // anything it adds is processed after them.
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.HOME)
        navigator?.processSteps(modes)
    }

    /**
     * A missing "q" parameter still opens search, with a null query.
     */
    private fun openSearch(navState: NavState) {
        navigator?.onDeepLinkProcessing(navState.route)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(Search(navState.params?.get("q")))
        navigator?.onDeepLinkProcessed(true, navState.route)
        navigator?.processSteps(modes)
    }

    private fun openSleepCourse(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(navState.route)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        // Only the id is filled in; the other two ContentInfo fields are empty, and a missing id
        // becomes an empty string rather than failing the route.
        modes.add(SleepCourseStep(ContentInfo(navState.params?.get("id") ?: "", "", "")))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, navState.route)
        navigator?.processSteps(modes)
    }

    /**
     * Reports under SLEEP, not a sleep-daily route, and always queues a plain SleepDailyStep after
     * the library tab.
     */
    internal fun openSleepDaily(isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.SLEEP)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        SleepDailyItem.from(stringResources, "")
        modes.add(SleepDailyStep())
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.SLEEP)
        navigator?.processSteps(modes)
    }

    /**
     * The stack is read as [share type, id]. Example: stack ["course", "42"] gives the share type
     * ShareType.from returns for "course" and id "42", and the route succeeds if that type is not
     * UNKNOWN.
     */
    internal fun openSharedCourse(
        navState: NavState,
        subscriptionProperties: ReferringPageInfo?,
        callback: ((String?) -> Unit)?
    ) {
        navigator?.onDeepLinkProcessing(navState.route)
        val shareType = ShareType.from(navState.stack?.getOrNull(0))
        val id = navState.stack?.getOrNull(1)

        // The referring content is written onto the caller's ReferringPageInfo before validation,
        // so it is set even when the link is then rejected; a missing id is stored as an empty
        // string.
        subscriptionProperties?.referringContentID = id ?: ""
        subscriptionProperties?.referringContentType = shareType.name

        // Both a known share type and a non-empty id are needed; otherwise the route is reported
        // failed and an ErrorState with a null cause is raised.
        if (shareType != ShareType.UNKNOWN && !id.isNullOrEmpty()) {
            val modes = ArrayDeque<ContentModeStep>()
            modes.add(MainTab.LIBRARY)
            // The subscription info and callback ride inside the step, so the callback is left to
            // whoever executes this step.
            modes.add(LabeledAction(shareType, id, subscriptionProperties, callback))
            navigator?.onDeepLinkProcessed(true, navState.route)
            navigator?.processSteps(modes)
        } else {
            navigator?.onDeepLinkProcessed(false, navState.route)
            navigator?.onDeepLinkProcessingError(ErrorState(null), navState.route)
        }
    }

    internal fun openTopicLink(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.TOPIC)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        // Topic links read the stack as [topic key, tab]; the tab slot defaults to MEDITATE
        // through createTabStep.
        modes.add(createTabStep(navState.stack?.getOrNull(1) ?: "", PlanType.MEDITATE, navState.active))
        modes.add(TopicStep(navState.stack?.getOrNull(0) ?: ""))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.TOPIC)
        navigator?.processSteps(modes)
    }

    /**
     * Same shape as the home feed route, only the target tab differs; the radio, mini, sleep and
     * meditate feeds below follow it too.
     */
    internal fun openCoursesFeed(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.COURSES)
        val feed = navState.params?.get("feed")
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.COURSES, false, feed))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.COURSES)
        navigator?.processSteps(modes)
    }

    internal fun openSleepFeed(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.SLEEP)
        val feed = navState.params?.get("feed")
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.SLEEP, false, feed))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.SLEEP)
        navigator?.processSteps(modes)
    }

    internal fun openRadioFeed(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.RADIO)
        val feed = navState.params?.get("feed")
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.RADIO, false, feed))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.RADIO)
        navigator?.processSteps(modes)
    }

    internal fun openMiniFeed(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.MINI)
        val feed = navState.params?.get("feed")
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.MINI, false, feed))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.MINI)
        navigator?.processSteps(modes)
    }

    internal fun openMeditateFeed(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.MEDITATE)
        val feed = navState.params?.get("feed")
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.MEDITATE, false, feed))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.MEDITATE)
        navigator?.processSteps(modes)
    }

    /**
     * Course links use stack [course id, tab]; a missing id is passed as an empty string to
     * IdOnlyAction.
     */
    internal fun openMeditateCourse(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        val route = navState.route
        navigator?.onDeepLinkProcessing(route)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(createTabStep(navState.stack?.getOrNull(1) ?: "", PlanType.MEDITATE, navState.active))
        modes.add(IdOnlyAction(navState.stack?.getOrNull(0) ?: ""))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, route)
        navigator?.processSteps(modes)
    }

    /**
     * Here the upgrade request is queued before the History step, so History is processed last.
     */
    internal fun openHistory(isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.HISTORY)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.FOR_YOU, false))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        modes.add(History.INSTANCE)
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.HISTORY)
        navigator?.processSteps(modes)
    }

    /**
     * Theme, subscriptions and profile routes take no upgrade flag and never queue an upgrade.
     */
    internal fun openTheme() {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.THEME)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.PROFILE, false))
        modes.add(Theme.INSTANCE)
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.THEME)
        navigator?.processSteps(modes)
    }

    internal fun openSubscriptions() {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.SUBSCRIPTIONS)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.PROFILE, false))
        modes.add(Subscription.INSTANCE)
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.SUBSCRIPTIONS)
        navigator?.processSteps(modes)
    }

    /**
     * Stack slot 0 picks the tab, defaulting to PROFILE, while the "version" parameter picks the
     * plan type and "upgradeTo" the target.
     */
    internal fun openSubscribe(navState: NavState) {
        val version = navState.params?.get("version")
        val tab = navState.stack?.getOrNull(0) ?: ""

        navigator?.onDeepLinkProcessing(DeepLinkScreen.SUBSCRIBE)
        val modes = ArrayDeque<ContentModeStep>()

        modes.add(MainTab.LIBRARY)
        modes.add(createTabStep(tab, PlanType.PROFILE, navState.active))

        // Example: "sleep" maps to SLEEP, "course" to COURSE; a missing or unlisted version,
        // including mixed case such as "Sleep", falls to NORMAL.
        val plansState = when (version) {
            "sleep_challenge" -> ProgramType.SLEEP_CHALLENGE
            "sleep" -> ProgramType.SLEEP
            "sleep_shuffle" -> ProgramType.SLEEP_SHUFFLE
            "course" -> ProgramType.COURSE
            else -> ProgramType.NORMAL
        }

        // Only parsed when the parameter is present; otherwise upgradeTo stays null.
        val upgradeTo = navState.params?.get("upgradeTo")?.let { MCUpgradeTo.from(it) }

        // Unlike the other routes, this upgrade step is queued unconditionally, since subscribing
        // is the whole purpose of the link.
        modes.enqueueUpgrade(programType = plansState, upgradeTo = upgradeTo)

        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.SUBSCRIBE)
        navigator?.processSteps(modes)
    }

    internal fun openProfile() {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.PROFILE)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.PROFILE, false))
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.PROFILE)
        navigator?.processSteps(modes)
    }

    internal fun openRateApp() {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.RATE_APP)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        // Resume is set to true here, unlike the other fixed-tab routes, before the rate-app step
        // is queued.
        modes.add(TabDestinationStep(PlanType.FOR_YOU, true))
        modes.add(MainTab.RATE_APP)
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.RATE_APP)
        navigator?.processSteps(modes)
    }

    /**
     * The section parameter is placed in the queue as a TypeAction after the profile tab; the
     * router always passes the personal-info summary.
     */
    internal fun openAccount(view: PersonalInfoSection) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.ACCOUNT)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.PROFILE, false))
        modes.add(TypeAction(view))
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.ACCOUNT)
        navigator?.processSteps(modes)
    }

    /**
     * Link here is the "code" query value: a further deep link to run once the user is signed in
     * with the given email.
     */
    internal fun handleLogin(email: String?, auth: String?, link: String?) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.LOGIN)
        logger.lazyLog({ "handleLogin" }, "MCDeepLinkHandler")
        // With a token present the login itself is reported as not processed, even when the
        // follow-up link is then run.
        if (sessionUseCase.hasToken()) {
            navigator?.onDeepLinkProcessed(false, DeepLinkScreen.LOGIN)
            // Prefers the email from the live session and falls back to the locally stored one.
            val currentEmail = sessionUseCase.getSession()?.userData?.email
                ?: sessionUseCase.localRepository.email
            // Exact, case-sensitive comparison; if both emails are null they count as equal and
            // the follow-up link runs.
            if (email == currentEmail) {
                if (link != null) {
                    // Re-enters with no referring info, no callback, upgrade off and default tab
                    // not forced.
                    onDeepLinkReceived(link, null, null, false, false)
                }
            } else {
                // A different account is signed in, so the user is offered a dialog whose confirm
                // action logs out and whose cancel action does nothing.
                navigator?.let {
                    val viewModel = it as MainViewModel
                    val strings = stringResources
                    val title = strings.getString(arrayOf<String>(), R.string.login_error_title)
                    val message = strings.getString(arrayOf(currentEmail!!), R.string.logged_in_with_another_email_stub)
                    val logoutText = strings.getString(arrayOf<String>(), R.string.logout)
                    val cancelText = strings.getString(arrayOf<String>(), R.string.cancel)
                    viewModel.showDialog(
                        ErrorDialogData(title, message, false, logoutText, { viewModel.logout() }, cancelText, {})
                    )
                }
            }
        } else {
            scope.launch {
                // A null email is sent as an empty string; any non-null error marks the login
                // route as failed and drops the follow-up link.
                when (loginUseCase(AuthRequest(email = EmailLoginParams(email ?: "", auth))).error) {
                    null -> {
                        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.LOGIN)
                        if (link != null) {
                            onDeepLinkReceived(link, null, null, false, false)
                        }
                    }
                    else -> {
                        navigator?.onDeepLinkProcessed(false, DeepLinkScreen.LOGIN)
                    }
                }
            }
        }
    }

    internal fun openBundle(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        val route = navState.route
        navigator?.onDeepLinkProcessing(route)
        // The "bundleId" parameter wins over the first stack entry; with neither, the route fails
        // at once without a fetch.
        val bundleId = navState.params?.get("bundleId") ?: navState.stack?.getOrNull(0)
        if (bundleId != null) {
            // The fetch runs on the shared scope, so the processed report arrives later and only
            // after the target is resolved.
            scope.launch {
                val resolvedTarget = resolveBundleTarget(bundleId)
                if (resolvedTarget != null) {
                    val modes = ArrayDeque<ContentModeStep>()
                    modes.add(MainTab.LIBRARY)
                    modes.add(resolvedTarget)
                    if (isActiveUpgradeEnabled) {
                        modes.enqueueUpgrade()
                    }
                    navigator?.onDeepLinkProcessed(true, route)
                    navigator?.processSteps(modes)
                } else {
                    navigator?.onDeepLinkProcessed(false, route)
                    navigator?.onDeepLinkProcessingError(ErrorState(null), route)
                }
            }
        } else {
            navigator?.onDeepLinkProcessed(false, route)
            navigator?.onDeepLinkProcessingError(ErrorState(null), route)
        }
    }

    /**
     * Returns null when the response has no usable payload, the mapper yields nothing, or no
     * playable item is found; openBundle turns that null into an error report.
     */
    private suspend fun resolveBundleTarget(bundleId: String): ContentModeStep? {
        val bundleDetailResponse = fetchBundleUseCase(bundleId)
        // A missing or differently typed success payload gives a null type, which goes to the else
        // branch below rather than failing here.
        val type = ((bundleDetailResponse.success as ItemPayload?)?.payload as MCBundle?)?.type
        return when (type) {
            // Playlist bundles open as a PlaylistNavigation built from the mapped header, with 0
            // as the first Collection2 value.
            MCBundleType.PLAYLIST -> {
                (uiModelMapperFactory.create(null, PlaylistHeader::class.java).fromDomain(bundleDetailResponse).data as PlaylistHeader?)?.let {
                    PlaylistNavigation(
                        Collection2(
                            0,
                            it.coverImage,
                            it.title,
                            it.author,
                            it.id,
                            it.playbacks()
                        )
                    )
                }
            }

            else -> {
                (uiModelMapperFactory.create(null, UpgradeDetails::class.java).fromDomain(bundleDetailResponse).data as UpgradeDetails?)?.let {
                    // Any other bundle type plays the first BundleSingleItem's playback; later
                    // items are ignored, and an item with no playback gives null.
                    it.items?.filterIsInstance<BundleSingleItem>()?.firstOrNull()?.let {
                        it.playback?.let {
                            PlaybackAction(it)
                        }
                    }
                }
            }
        }
    }

    private fun openSleepCourseDeepLinkStub() = Unit

    /**
     * Detail links use stack [item id, tab] and queue the id as an IdAction after the tab step.
     */
    internal fun openMeditateDetail(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        val route = navState.route
        navigator?.onDeepLinkProcessing(route)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(createTabStep(navState.stack?.getOrNull(1) ?: "", PlanType.MEDITATE, navState.active))
        modes.add(ItemPayload2(navState.stack?.getOrNull(0) ?: ""))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, route)
        navigator?.processSteps(modes)
    }

    /**
     * Daily-course links read the tab from stack slot 2, not 1, while slot 0 is the course id.
     */
    internal fun openDailyCourse(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(navState.route)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(createTabStep(navState.stack?.getOrNull(2) ?: "", PlanType.MEDITATE, navState.active))
        modes.add(ItemPayload2(navState.stack?.getOrNull(0) ?: ""))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        val id = navState.stack?.getOrNull(0) ?: ""
        // The steps are processed whether or not the course fetch returned a course; only the
        // processed flag passed to the navigator reflects a null result.
        scope.launch {
            val course = fetchCourseUseCase(id)
            navigator?.onDeepLinkProcessed(course != null, navState.route)
            navigator?.processSteps(modes)
        }
    }

    /**
     * The stack is read as [daily id, tab], with FOR_YOU as the default tab.
     */
    internal fun openMomentPlay(navState: NavState) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.MOMENT_PLAY)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(createTabStep(navState.stack?.getOrNull(1) ?: "", PlanType.FOR_YOU, navState.active))

        // The processed report and the steps are issued only inside the lambda given to subscribe,
        // so nothing navigates until that lambda runs; the daily is requested network-only.
        dailyUseCase.subscribe(
            {
                navigator?.onDeepLinkProcessed(true, DeepLinkScreen.MOMENT_PLAY)
                navigator?.processSteps(modes)
            },
            FetchDailyRequest(navState.stack?.getOrNull(0), CachePolicy.NETWORK_ONLY)
        )
    }

    /**
     * Stack slot 1 is passed both as the source and, inside openSingle, as the tab string.
     */
    internal fun openSingleLink(navState: NavState) {
        openSingle(navState, navState.stack?.getOrNull(1) ?: "", null)
    }

    /**
     * Unlike the other routes, this method never reports processed itself; the handler, route,
     * queue, source and referrer are handed to DeepLinkHandler2 for the subscription result.
     */
    private fun openSingle(navState: NavState, source: String, referrer: String?) {
        navigator?.onDeepLinkProcessing(navState.route)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(createTabStep(navState.stack?.getOrNull(1) ?: "", PlanType.MEDITATE, navState.active))

        // The queue is passed as ArrayDeque<Any> so it fits DeepLinkHandler2's parameter; the
        // suppression covers that unchecked cast.
        @Suppress("UNCHECKED_CAST")
        fetchSingleUseCase.subscribe(
            DeepLinkHandler2(this, navState, modes as ArrayDeque<Any>, source, referrer),
            FetchSingleRequest(navState.stack?.getOrNull(0), CachePolicy.NETWORK_ONLY)
        )
    }

    /**
     * Reads the target from the "link" parameter, the type from "type" and the tab from stack slot
     * 0, and passes navState.active as forceDefaultTab.
     */
    internal fun handleUrlDeepLink(navState: NavState) {
        val url = navState.params?.get("link") ?: ""
        val typeString = navState.params?.get("type") ?: ""
        // Example: "internal" upper-cases to INTERNAL; an empty or unknown type makes valueOf
        // throw IllegalArgumentException, which becomes EXTERNAL.
        val urlType = try {
            DeepLinkType.valueOf(typeString.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            DeepLinkType.EXTERNAL
        }
        val tabTypeString = navState.stack?.getOrNull(0) ?: ""
        val forceDefaultTab = navState.active

        logger.log("MCDeepLinkHandler", "processUrlDeepLink - url: $url; urlType: $urlType; tabTypeString: $tabTypeString; forceDefaultTab: $forceDefaultTab")
        processUrl(url, urlType, tabTypeString, forceDefaultTab)
    }

    /**
     * Reports processing as DAILY_TODAY but processed with the actual route, which may be
     * DAILY_QUOTE, as both routes land here.
     */
    internal fun openDailyToday(navState: NavState) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.DAILY_TODAY)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(TabDestinationStep(PlanType.FOR_YOU, false))
        modes.add(EventState())
        navigator?.onDeepLinkProcessed(true, navState.route)
        navigator?.processSteps(modes)
    }

    internal fun openAllDailys(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        navigator?.onDeepLinkProcessing(DeepLinkScreen.SEE_ALL_DAILYS)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        // The tab string comes from stack slot 0, and MainTab.PROFILE is queued after the tab
        // step.
        modes.add(createTabStep(navState.stack?.getOrNull(0) ?: "", PlanType.FOR_YOU, navState.active))
        modes.add(MainTab.PROFILE)
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, DeepLinkScreen.SEE_ALL_DAILYS)
        navigator?.processSteps(modes)
    }

    /**
     * Stack is read as [screen id, tab], with MEDITATE as the default tab.
     */
    internal fun openForYouDetail(navState: NavState, isActiveUpgradeEnabled: Boolean) {
        val route = navState.route
        navigator?.onDeepLinkProcessing(route)
        val modes = ArrayDeque<ContentModeStep>()
        modes.add(MainTab.LIBRARY)
        modes.add(createTabStep(navState.stack?.getOrNull(1) ?: "", PlanType.MEDITATE, navState.active))
        modes.add(ForYouDetailStep(navState.stack?.getOrNull(0) ?: ""))
        if (isActiveUpgradeEnabled) {
            modes.enqueueUpgrade()
        }
        navigator?.onDeepLinkProcessed(true, route)
        navigator?.processSteps(modes)
    }

    /**
     * Unlike the open methods, this path sends no processing or processed reports and queues no
     * library tab; the queue holds just the tab step and the URL step.
     */
    private fun processUrl(url: String?, urlType: DeepLinkType, tabTypeString: String, forceDefaultTab: Boolean) {
        ErrorReporting.logEvent(
            LogCategory.APP, mapOf(
                Pair("Type", "MCDeepLinkHandler processUrl"),
                Pair("URL", url),
                Pair("URL Type", urlType),
                Pair("tabTypeString", tabTypeString)
            )
        )

        val modes = ArrayDeque<ContentModeStep>()
        // The tab step comes first, so the navigator can switch tabs before the URL action runs.
        modes.add(createTabStep(tabTypeString, PlanType.FOR_YOU, forceDefaultTab))

        // Percent escapes are decoded and "+" becomes a space; a malformed escape makes URLDecoder
        // throw IllegalArgumentException, which is not caught here.
        val decodedUrlString = URLDecoder.decode(url ?: "", "UTF-8")
        Utils.logger?.log("StringUtils", "original: $url - decoded: $decodedUrlString")
        val isInternal = urlType == DeepLinkType.INTERNAL
        val token = sessionUseCase.getSession()?.token ?: ""

        // The host comes from the decoded string, so an encoded host is checked after decoding.
        val uri = Uri.parse(decodedUrlString)
        val host = uri.host
        val urlWithToken: String
        // The auth token is never written to the logs
        val urlForLog: String
        // All three conditions are needed: external links, links with no host and other hosts pass
        // through unchanged, so the token never leaves the service domain.
        if (isInternal && host != null && isServiceHost(host)) {
            // appendQueryParameter percent-encodes the token once as "atoken". A missing session
            // yields an empty token.
            urlWithToken = uri.buildUpon().appendQueryParameter("atoken", token).build().toString()
            urlForLog = uri.buildUpon().appendQueryParameter("atoken", "***").build().toString()
        } else {
            // The decoded string, not the original, is what the URL step receives.
            urlWithToken = decodedUrlString
            urlForLog = decodedUrlString
        }

        Utils.logger?.log("DeepLinkUtils", "original: $decodedUrlString - updated: $urlForLog")

        logger.log("MCDeepLinkHandler", "deep link url to use: $urlForLog")

        // The step carries the token-bearing URL and the resolved type; only urlForLog was written
        // to the logs.
        modes.add(UrlTypeAction(urlWithToken, urlType))
        navigator?.processSteps(modes)
    }

    /**
     * Lower-cases the host and drops trailing dots, so an upper-case host written with a trailing
     * dot matches like its plain form.
     */
    private fun isServiceHost(host: String): Boolean {
        val normalized = host.lowercase(Locale.ROOT).trimEnd('.')
        // The leading dot in the suffix test means only true subdomains match; a host that only
        // ends with the same letters, without the dot separator, is rejected.
        return normalized == "service.example" || normalized.endsWith(".service.example")
    }

    /**
     * Reads a deep-link path out of a JSON payload from an external link source.
     */
    companion object {
        @JvmStatic
        fun getDeepLinkFromJson(json: JSONObject): String {
            // The "\$" escape is a literal dollar sign. Keys are tried in order: "$deeplink_path",
            // then "deeplink", then "af_dp"; the first non-empty value wins.
            var link: String? = json.optString("\$deeplink_path")
            if (link.isNullOrEmpty()) {
                link = json.optString("deeplink")
                if (link.isNullOrEmpty()) {
                    link = json.optString("af_dp")
                }
            }
            // optString returns an empty string, not null, for a missing key, so the non-null
            // assertion holds; with none of the keys set, the last lookup's result is returned.
            return link!!
        }
    }
}
