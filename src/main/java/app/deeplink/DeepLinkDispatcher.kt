/*
 * Routes one deep link body to an app screen. The body is first checked by execute and then parsed
 * by validate into an action whose route picks a branch of the when. Each branch either forwards
 * to an open or handle method on the handler, or builds a deque of navigation steps itself and
 * hands it to ChapterPositions.navigate together with the view. Those inline branches tell the
 * view in a fixed order: onDeepLinkProcessing first, then onDeepLinkProcessed, then the navigation
 * call. The private helpers at the end only forward dispatcher routes to the handler's own
 * methods.
 */
package app.deeplink

import app.chapters.ChapterPositions
import state.ErrorState
import app.enums.FeedSectionKey
import app.home.PlanType
import profile.PersonalInfoSection
import app.session.ReferringPageInfo
import app.util2.Utils
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import content.model.ShareType
import java.util.ArrayDeque
import kotlinx.coroutines.launch
import kotlin.Pair
import app.deeplink.MCDeepLinkHandler as DeepLinkHandler
import app.deeplink.LabeledAction as ShareTarget
import app.deeplink.TypedAction as FragmentForYouBinding
import app.deeplink.NamedDestination as PageChangeCallback
import app.deeplink.CollectionLayoutAction as SelveVexState
import app.deeplink.ItemIdNavigation as CreateShareInput
import app.deeplink.IdNavigation as PlaylistPlayerArgs
import app.deeplink.TrackIdAction as FeedTarget
import app.deeplink.SetInitialAction as QuestionTarget
import app.deeplink.PlanRenewalAction as PurchaseTarget

// Validates the deep link body, parses its action and routes it to the matching screen.
internal suspend fun DeepLinkHandler.dispatch(
    jsonBody: String,
    linkUpgradePlan: Boolean,
    referringPage: ReferringPageInfo?,
    fromNotification: Boolean,
    success: (Boolean) -> Unit,
) {
    // When result.success is null the function ends here without logging, without any view
    // callback and without calling success, so a rejected body leaves no trace from this code.
    val result = deepLinkValidityUseCase.execute(jsonBody)
    if (result.success != null) {
        // Links that arrive from a referring page but not as an upgrade plan count as fromLink.
        // For example, linkUpgradePlan false with a non-null referringPage gives true, while
        // linkUpgradePlan true gives false whatever the page is. Several branches below pass this
        // flag on, or use it to decide on Utils.enqueueUpgrade.
        val fromLink = !linkUpgradePlan && referringPage != null
        // A null action or an action with a null route does not reach the when; both cases are
        // logged together with the body at the else below.
        val action = deepLinkValidityUseCase.validate(jsonBody, fromNotification)
        val route = action?.route
        if (action != null && route != null) {
            when (route) {
                // The success callback is only ever called with true here, from the completion
                // lambda of openSharedCourse.
                DeepLinkScreen.SUBSCRIPTION_COURSE -> openSubscriptionCourse(action, referringPage, success)
                DeepLinkScreen.CREATE_SHARE -> {
                    view?.onDeepLinkProcessing(route)
                    val link = action.params?.get("link")
                    val text = action.params?.get("text")
                    // Both params must be present and non-empty. Otherwise the view gets
                    // onDeepLinkProcessed(false) followed by an error with an empty ErrorState,
                    // and nothing is navigated.
                    if (!text.isNullOrEmpty() && !link.isNullOrEmpty()) {
                        // ArrayDeque keeps insertion order, so navigate receives the library tab
                        // step before the share step.
                        val steps = ArrayDeque<Any>()
                        steps.add(MainTab.LIBRARY)
                        // A plain share carries no content id, so the id is null and the text and
                        // link fill the last two slots; success travels inside the step.
                        steps.add(ShareTarget(content.model.ShareType.UNKNOWN, null, referringPage, success, text, link))
                        view?.onDeepLinkProcessed(true, route)
                        view?.let { ChapterPositions.navigate(it, steps) }
                    } else {
                        view?.onDeepLinkProcessed(false, route)
                        view?.onDeepLinkProcessingError(ErrorState(null), route)
                    }
                }
                DeepLinkScreen.MOMENT -> {
                    view?.onDeepLinkProcessing(route)
                    // The moment id is the first stack element. A null or empty stack yields "",
                    // which takes the error branch below.
                    val momentId = action.stack?.elementAtOrNull(0) ?: ""
                    // The referring page is tagged before the id is checked, so it is updated even
                    // when the link then fails.
                    referringPage?.referringContentID = momentId
                    referringPage?.referringContentType = "MOMENT"
                    if (momentId.isEmpty()) {
                        view?.onDeepLinkProcessed(false, route)
                        view?.onDeepLinkProcessingError(ErrorState(null), route)
                    } else {
                        val steps = ArrayDeque<Any>()
                        steps.add(MainTab.LIBRARY)
                        steps.add(ShareTarget(ShareType.MOMENT, momentId, referringPage, success, null, null))
                        view?.onDeepLinkProcessed(true, route)
                        view?.let { ChapterPositions.navigate(it, steps) }
                    }
                }
                DeepLinkScreen.LOGIN -> {
                    val onto = action.params?.get("onto")
                    // If the stack is null nothing is called at all, not even
                    // onDeepLinkProcessing. Email and token come from positions 0 and 1, and a
                    // missing position becomes "".
                    action.stack?.let {
                        val email = it.elementAtOrNull(0) ?: ""
                        val token = it.elementAtOrNull(1) ?: ""
                        handleLoginDeepLink(email = email, token = token, onto = onto)
                    }
                }
                // Unlike LOGIN, this route reads every value from params, and a missing onto
                // becomes "" instead of null. A null params map skips the login entirely.
                DeepLinkScreen.EMAIL_LOGIN -> action.params?.let {
                    val email = it["email"] ?: ""
                    val token = it["token"] ?: ""
                    val onto = it["onto"] ?: ""
                    handleLoginDeepLink(email = email, token = token, onto = onto)
                }
                DeepLinkScreen.SHOW_BUTTON -> openSleepDetail(fromLink)
                DeepLinkScreen.ALL_SLEEP_STORIES -> openSleepFeed(action, fromLink)
                // Both routes open the same moment player with the unmodified action.
                DeepLinkScreen.MEDITATE_MOMENT,
                DeepLinkScreen.TRY_MEDITATION -> openMomentPlay(action)
                DeepLinkScreen.ALL_DAILYS -> openAllDailys(action, fromLink)
                // These three routes share one detail screen and pass no variant or bundle id.
                DeepLinkScreen.TOPIC_COURSE,
                DeepLinkScreen.MOVE_TO_DAY,
                DeepLinkScreen.CATEGORY_COURSE -> openCourseDetail(action, null, null)
                DeepLinkScreen.DAILY_COURSE -> openDailyCourse(action, fromLink)
                DeepLinkScreen.MEDITATE_COURSE,
                DeepLinkScreen.ALL_TOPIC_COURSES,
                DeepLinkScreen.ALL_COURSES -> openMeditateCourse(action, fromLink)
                DeepLinkScreen.COURSE_LINK -> openCourseLink(action)
                DeepLinkScreen.UNSUBSCRIBE_DAILY -> openItemById(action, fromLink)
                DeepLinkScreen.FULL_MOMENT_CARD -> openForYouDetail(action, fromLink)
                // The "your-library" feed is only a default. putAll runs after it, so a feed key
                // in the link overrides it: params {feed=x, a=1} become {feed=x, a=1}, and null
                // params become {feed=your-library}.
                DeepLinkScreen.UPDATE_FEED_SELECTION -> {
                    val params = mutableMapOf(Pair("feed", "your-library"))
                    action.params?.let { params.putAll(it) }
                    // The action itself is mutated, so anything that later reads action.params
                    // sees the merged map.
                    action.params = params
                    // This route always passes false for fromLink, whatever the link's origin.
                    openHomeFeed(action, false)
                }
                DeepLinkScreen.RADIO_LINK -> openRadioCourse(action, fromLink)
                DeepLinkScreen.NDP_COURSE -> openCoursesFeed(action, fromLink)
                DeepLinkScreen.MOMENT_FEED -> openMiniFeed(action, fromLink)
                DeepLinkScreen.BUNDLE -> openBundle(action, fromLink)
                DeepLinkScreen.CALM_LINK -> {
                    // Either value may be null when the link omits it; both are passed on as they
                    // are.
                    val bundleId = action.params?.get("bundleId")
                    val variant = action.params?.get("variant")
                    openCourseDetail(action, variant, bundleId)
                }
                // These content routes run in a new coroutine on scope. dispatch returns without
                // waiting for them, and anything they throw reaches the scope, not the caller.
                DeepLinkScreen.CONTENT -> scope.launch { openContentDetail(action, fromLink) }
                DeepLinkScreen.CONTENT_LINK -> scope.launch { openContentDetail(action, fromLink) }
                DeepLinkScreen.HOME_FEED -> openHomeFeed(action, fromLink)
                DeepLinkScreen.MEDITATE_FEED -> openMeditateFeed(action, fromLink)
                DeepLinkScreen.MOMENT_LINK -> openMomentLink(action, fromLink)
                // Each profile-editing route opens the account screen at its own
                // PersonalInfoSection.
                DeepLinkScreen.EDIT_PROFILE -> openAccount(view = PersonalInfoSection.PERSONAL_INFO_SUMMARY)
                DeepLinkScreen.EDIT_EXPERIENCE -> openAccount(view = PersonalInfoSection.SELECT_MEDITATION_EXPERIENCE)
                DeepLinkScreen.EDIT_AGE -> openAccount(view = PersonalInfoSection.SELECT_AGE_RANGE)
                DeepLinkScreen.EDIT_CAREER -> openAccount(view = PersonalInfoSection.SELECT_CAREER)
                DeepLinkScreen.EDIT_SEX -> openAccount(view = PersonalInfoSection.SELECT_GENDER)
                DeepLinkScreen.EDIT_INTERESTS -> openAccount(view = PersonalInfoSection.SELECT_PREFERRED_CONTENT)
                DeepLinkScreen.PROFILE_FOCUS -> {
                    view?.onDeepLinkProcessing(DeepLinkScreen.PROFILE_FOCUS)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    // No tab name is given here, only PlanType.PROFILE and false, unlike routes
                    // that go through createTabStep.
                    steps.add(FragmentForYouBinding(PlanType.PROFILE, false))
                    steps.add(Focus.INSTANCE)
                    view?.onDeepLinkProcessed(true, DeepLinkScreen.PROFILE_FOCUS)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.THEMES -> openTheme()
                DeepLinkScreen.SUBSCRIBE -> openSubscribe(action)
                DeepLinkScreen.SETTINGS_SUBSCRIPTIONS -> openSubscriptions()
                DeepLinkScreen.SETTINGS_NOTIFICATIONS -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    // Same profile step as elsewhere, with "notifications" as a third argument.
                    steps.add(
                        FragmentForYouBinding(
                            PlanType.PROFILE,
                            false,
                            "notifications",
                        ),
                    )
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.SETTINGS_NOTIFICATION_SETTING -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(FragmentForYouBinding(PlanType.PROFILE, false))
                    // A missing id stays null and is passed into the step unchanged.
                    val notificationId = action.params?.get("id")
                    steps.add(PageChangeCallback(notificationId))
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.RATE -> openRateApp()
                DeepLinkScreen.ALL_TOPIC_LINK,
                DeepLinkScreen.ALL_MBSR_LINK -> openTopicLink(action, fromLink)
                DeepLinkScreen.MCPLUS_WEBSITE,
                DeepLinkScreen.MCPLUS_WEBSITE_PARAM -> {
                    handleUrlDeepLink(action)
                }
                DeepLinkScreen.MY_PROFILE -> openProfile()
                DeepLinkScreen.HOME_TAB -> openDailyToday(action)
                DeepLinkScreen.GUEST_PASS -> {
                    // The guest pass code from the first stack element goes into createTabStep's
                    // first argument, with PlanType.PROFILE, and Home.INSTANCE is queued after it.
                    val guestPassCode = action.stack?.elementAtOrNull(0) ?: ""
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(createTabStep(guestPassCode, PlanType.PROFILE, active = action.active))
                    steps.add(Home.INSTANCE)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                // Stack position 1 names the tab and position 0 the collection. For example, stack
                // [c1, meditate] yields createTabStep("meditate", MEDITATE) followed by a
                // collection step for "c1" with the layout parsed from params.
                DeepLinkScreen.COLLECTION -> {
                    val layout = action.params?.get("layout")
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(
                        createTabStep(
                            action.stack?.elementAtOrNull(1) ?: "",
                            PlanType.MEDITATE,
                            active = action.active,
                        ),
                    )
                    steps.add(
                        SelveVexState(
                            action.stack?.elementAtOrNull(0) ?: "",
                            MCCollectionLayout.from(layout),
                        ),
                    )
                    // Only for fromLink links is the full deque, with its destination step already
                    // in place, handed to Utils.enqueueUpgrade before the view is told and
                    // navigation starts.
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.PLAYLIST -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(
                        createTabStep(
                            action.stack?.elementAtOrNull(1) ?: "",
                            PlanType.MEDITATE,
                            active = action.active,
                        ),
                    )
                    // Same stack layout as COLLECTION: position 0 is the id and position 1 the
                    // tab.
                    steps.add(CreateShareInput(action.stack?.elementAtOrNull(0) ?: "", false))
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.PODCAST -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(
                        createTabStep(
                            action.stack?.elementAtOrNull(1) ?: "",
                            PlanType.MEDITATE,
                            active = action.active,
                        ),
                    )
                    // Same two-segment layout as PLAYLIST, with position 0 as the id.
                    steps.add(PlaylistPlayerArgs(action.stack?.elementAtOrNull(0) ?: "", false))
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.FEED -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(
                        createTabStep(
                            action.stack?.elementAtOrNull(1) ?: "",
                            PlanType.MEDITATE,
                            active = action.active,
                        ),
                    )
                    // Only the id at stack position 0 goes into the step; position 1 is the tab,
                    // as above.
                    steps.add(FeedTarget(action.stack?.elementAtOrNull(0) ?: ""))
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.QUESTION_SHEET -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    // This route reads the tab, id and initial values from params instead of the
                    // stack, and it never calls enqueueUpgrade.
                    steps.add(createTabStep(action.params?.get("tab") ?: "", PlanType.MEDITATE, active = action.active))
                    steps.add(QuestionTarget(action.params?.get("id") ?: "", action.params?.get("initial") ?: ""))
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.PURCHASE -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(createTabStep(action.stack?.elementAtOrNull(1) ?: "", PlanType.MEDITATE, active = action.active))
                    var google = ""
                    // Defaults used when params are null or lack a key: empty google value, YEAR
                    // renewal and no discount.
                    var renewal = MCPlanRenewal.YEAR
                    var googlediscount: String? = null
                    action.params?.let {
                        google = it["google"] ?: ""
                        // A renewal value is parsed only when present, with the current YEAR
                        // passed as MCPlanRenewal.from's second argument.
                        it["renewal"]?.let { r -> renewal = MCPlanRenewal.from(r, renewal) }
                        googlediscount = it["googlediscount"]
                    }
                    steps.add(PurchaseTarget(renewal, google, googlediscount))
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.MANAGE_SUBSCRIPTION -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    // The account-related routes (manage subscription, support, help center) all
                    // use PlanType.PROFILE for the tab step, with the tab name at stack position
                    // 1.
                    steps.add(createTabStep(action.stack?.elementAtOrNull(1) ?: "", PlanType.PROFILE, active = action.active))
                    steps.add(ManageSubscription.INSTANCE)
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.SUPPORT -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(createTabStep(action.stack?.elementAtOrNull(1) ?: "", PlanType.PROFILE, active = action.active))
                    steps.add(Support.INSTANCE)
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.HELP_CENTER -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(createTabStep(action.stack?.elementAtOrNull(1) ?: "", PlanType.PROFILE, active = action.active))
                    steps.add(HelpCenter.INSTANCE)
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.SEARCH -> {
                    view?.onDeepLinkProcessing(route)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    steps.add(createTabStep(action.stack?.elementAtOrNull(1) ?: "", PlanType.MEDITATE, active = action.active))
                    // The query may be null when the link has no q parameter; it is passed on
                    // unchanged.
                    steps.add(Search(action.params?.get("q")))
                    if (fromLink) Utils.enqueueUpgrade(null, null, null, 7, steps)
                    view?.onDeepLinkProcessed(true, route)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                DeepLinkScreen.TAB -> openRootTab(action)
                DeepLinkScreen.OFFLINE_LIBRARY -> {
                    view?.onDeepLinkProcessing(DeepLinkScreen.OFFLINE_LIBRARY)
                    val steps = ArrayDeque<Any>()
                    steps.add(MainTab.LIBRARY)
                    // Like PROFILE_FOCUS, this builds the profile step directly and never calls
                    // enqueueUpgrade.
                    steps.add(FragmentForYouBinding(PlanType.PROFILE, false))
                    steps.add(OfflineLibrary.INSTANCE)
                    view?.onDeepLinkProcessed(true, DeepLinkScreen.OFFLINE_LIBRARY)
                    view?.let { ChapterPositions.navigate(it, steps) }
                }
                // The else arm below catches any route without a branch and logs the whole body.
                DeepLinkScreen.HISTORY_SCREEN -> openHistory(fromLink)
                else -> logger.log("MCDeepLinkHandler", "unknown deep link type; body: $jsonBody")
            }
        } else {
            // Reached when validate returned null or an action without a route.
            logger.log("MCDeepLinkHandler", "deep link type is NULL; body: $jsonBody")
        }
    }
}

// The dispatcher's routes that open the screens of the handler's own routes.
private fun DeepLinkHandler.handleLoginDeepLink(email: String, token: String, onto: String?) = handleLogin(email, token, onto)

/**
 * SHOW_BUTTON ends here and forwards fromLink unchanged.
 */
private fun DeepLinkHandler.openSleepDetail(fromLink: Boolean) = openSleepDaily(fromLink)

/** A course's details, the id the first path segment; [variant] and [bundleId] name where it was linked from. */
@Suppress("UNUSED_PARAMETER")
private fun DeepLinkHandler.openCourseDetail(action: NavState, variant: String?, bundleId: String?) = openMeditateDetail(action, false)

/**
 * COURSE_LINK reaches the same handler method as openCourseDetail, also with false.
 */
private fun DeepLinkHandler.openCourseLink(action: NavState) = openMeditateDetail(action, false)

/**
 * UNSUBSCRIBE_DAILY lands here, so it shares openForYouDetail with FULL_MOMENT_CARD.
 */
private fun DeepLinkHandler.openItemById(action: NavState, fromLink: Boolean) = openForYouDetail(action, fromLink)

/**
 * RADIO_LINK forwards both the action and fromLink to openRadioFeed.
 */
private fun DeepLinkHandler.openRadioCourse(action: NavState, fromLink: Boolean) = openRadioFeed(action, fromLink)

/**
 * Both content routes end here and reach openSingleLink with the action alone.
 */
@Suppress("UNUSED_PARAMETER")
private fun DeepLinkHandler.openContentDetail(action: NavState, fromLink: Boolean) = openSingleLink(action)

/**
 * MOMENT_LINK thus opens the same player as MEDITATE_MOMENT and TRY_MEDITATION.
 */
@Suppress("UNUSED_PARAMETER")
private fun DeepLinkHandler.openMomentLink(action: NavState, fromLink: Boolean) = openMomentPlay(action)

/** A shared course: the share type and the id are the path's segments; [success] hears whether it opened. */
private fun DeepLinkHandler.openSubscriptionCourse(action: NavState, referringPage: ReferringPageInfo?, success: (Boolean) -> Unit) =
    openSharedCourse(action, referringPage) { success(true) }

/** The tab the first path segment names (For you when it names none). */
private fun DeepLinkHandler.openRootTab(action: NavState) {
    // Same callback order as the inline branches: processing, then processed(true), then navigate.
    view?.onDeepLinkProcessing(DeepLinkScreen.TAB)
    val steps = ArrayDeque<Any>()
    steps.add(MainTab.LIBRARY)
    // Unlike most inline routes, the tab name is taken from stack position 0, with
    // PlanType.FOR_YOU passed alongside it. An empty stack gives "".
    steps.add(createTabStep(action.stack?.elementAtOrNull(0) ?: "", PlanType.FOR_YOU, action.active))
    view?.onDeepLinkProcessed(true, DeepLinkScreen.TAB)
    // Without a view nothing is navigated, although onDeepLinkProcessed has already been called
    // through the same null-safe view.
    view?.let { ChapterPositions.navigate(it, steps) }
}
