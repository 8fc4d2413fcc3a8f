/*
 * Acts as the shared model behind the media player's activity. The player, the plans screen,
 * rating, sharing and feature screens call into it through the interfaces it implements, and it
 * answers by posting to its event fields, which the activity observes and acts on. Navigation
 * keeps a stack of StackEntry values: postFragmentLiveData pushes, handleBackPressed pops, and
 * getProperty reads a screen's arguments back by its request's createdAt. Sharing runs from
 * onShareRequested through an optional share-link lookup into performShare, which posts the
 * finished ShareRequest. Billing work goes to billing, cast to BillingManager, inside
 * viewModelScope; the query and purchase calls do nothing when billing is null, while
 * checkBillingAvailability reports BILLING_UNAVAILABLE.
 */
package app.mediaplayer.observers

import app.dialog.AlertData
import ui.Analytics2
import ui.AnalyticsEvent
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import androidx.lifecycle.viewModelScope
import app.account.PageContent
import app.ambientsounds.ui.ScreenDelegate
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.billing.BillingEventHandler
import app.billing.BillingManager
import app.billing.BillingEvent as BillingResult
import app.billing.ui.BillingUiHandler
import app.billing.ui.BillingListener as ShellActions
import app.format.AnalyticsHelper
import app.home.FragmentRequest
import app.home.ShareCompletionCallback
import app.home.ShareResultObserver
import app.imageload.getShareTitle
import app.intercom.IntercomUserUpdater
import app.key.TypedId
import app.listener2.DialogType
import app.listener2.ListenerHolder
import app.listener2.ScreenType
import app.listener2.StackEntry
import app.plan.SessionUseCase
import app.port.feature.FeaturePort
import app.remoteconfig.RemoteConfigManager
import app.reporting.CrashReporter
import app.review2.InAppReviewRandomUseCase
import app.runtime.TaskRunnable
import app.session.ReferringPageInfo
import playerview.UpgradeNavigationArgs
import app.sharelink.CreateShareLinkUseCase
import app.sharing.BaseShareParams
import app.sharing.QuoteShareParams
import app.rating.RatingRepository
import app.shell.BusyLoader as BusyLoaderState
import app.shell.ResourceUrl
import app.shell.ShareProgressState
import app.shell.ShareRequest
import app.splash.ContentDelegate
import app.subscription.tiered.TieredSubscriptionListener
import app.theme2.ThemeProvider
import app.tracking.DelayedRunnable
import app.ui.internal.SwitchLambda
import app.usecase.UseCase
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.MCPlan
import com.daltetia.android.domain.usecase.common.MCPlanRenewal
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import content.model.ContentItem
import app.device.DeviceProperties
import download.DispatchRunnable
import state.ErrorState
import app.features.FeatureFlags
import features.FeatureFragmentFactory
import features.FeatureListener
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import logging.Logger2
import messaging.CustomerMessaging
import player.FullPlayerCallbacks
import player.PlaylistPlayerCallbacks
import purchaseoptions.PurchaseOptionsListener
import app.callbacks2.SwitchLambda as QuoteImageLoadCallback
import rating.RatingListener
import rating.RatingCommListener
import io.reactivex.rxjava3.disposables.Disposable as ScheduledTask
import schedulers.ObserverThread
import ui.display.ImagePreloader
import app.dialog.ErrorDialogData
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import app.home.NavigationScreen
import app.model3.ControlViewVisibility
import app.port.feature.SleepTimerListener
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import home.NavigationCommand
import kotlinx.coroutines.delay
import profile.UserProfile

/**
 * Most interface callbacks are handled by posting to one of the event fields below or by
 * delegating to another method of this class.
 */
class MainViewModel(
    logger: Logger2,
    analytics: Analytics2,
    themeProvider: ThemeProvider,
    val stringResources: StringResources,
    val sessionUseCase: SessionUseCase,
    val inAppReviewUseCase: InAppReviewRandomUseCase,
    val featureFlags: FeatureFlags,
    val uiBillingHandler: BillingUiHandler,
    val customerMessaging: CustomerMessaging,
    val observerThread: ObserverThread,
    val imageLoader: ImagePreloader,
    val errorReporting: CrashReporter,
    val deviceProperties: DeviceProperties,
    val createShareLinkUseCase: CreateShareLinkUseCase
) : BaseViewModel(logger, analytics), FullPlayerCallbacks, TieredSubscriptionListener, ShellActions,
    FeatureListener, RatingListener, PlaylistPlayerCallbacks, FeaturePort, ScreenDelegate, RatingCommListener {

    /**
     * Each event field carries one kind of request to the observing activity and is typed Any?, so
     * what a field holds is fixed only by the methods that post to it; bannerState, for example,
     * only ever gets BusyLoaderState values, which handleBackPressed relies on when it casts its
     * current value.
     */
    val reserveEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val stateData: o0<ErrorState> = o0()
    val messageEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val shareResultEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val bannerState: SingleLiveEvent<Any?> = SingleLiveEvent()
    val openUrlEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val deepLinkEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val dismissEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val intentEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val quoteImageEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val loadingEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val progressEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val dialogEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val shareProgressEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val shareDataEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * A null state becomes ErrorState(null), so observers of shareResultEvent never get null from
     * this method; performShare posts the same value when it has no link or title.
     */
    override fun postShareResult(state: ErrorState?) {
        shareResultEvent.postValue(state ?: ErrorState(null))
    }

    /**
     * Assigned from outside; every billing method casts it to BillingManager, and while it is null
     * the query, purchase and connect calls are skipped.
     */
    var billing: BillingEventHandler? = null

    /**
     * Set by requestTieredSubscription before its early return, so subscriptionProperties and
     * getScreenSource report the latest properties even when no screen was opened.
     */
    private var subscriptionPropertiesHolder: ReferringPageInfo? = null
    override val subscriptionProperties: ReferringPageInfo?
        get() = subscriptionPropertiesHolder

    /**
     * Back stack of opened screens, bottom first; the top entry is the one showing. Only
     * postFragmentLiveData, navigateToUpgrade and handleBackPressed change it, and
     * handleBackPressed never pops the last entry.
     */
    val viewStack: Stack<StackEntry> by lazy { Stack<StackEntry>() }

    /**
     * The entry for the screen showing; postFragmentLiveData replaces it with the pushed entry and
     * handleBackPressed with the new top. Its default value is not on viewStack.
     */
    var currentStackItem: StackEntry = StackEntry()

    private var ratingCallbackHolder: RatingRepository? = null
    override val ratingCallback: RatingRepository?
        get() = ratingCallbackHolder

    private var sleepTimerListener: ContentDelegate? = null
    var ambientSoundsListener: ContentDelegate? = null
    /**
     * Checked by performShare; onShareRequested resets it to false at the start of each unlocked
     * share, so a true value left from an earlier share does not stop a new one.
     */
    val isShareCancelled = AtomicBoolean(false)
    /**
     * The task scheduled by the most recent postFragmentLiveData call; each call replaces it, and
     * onCleared disposes the one held then.
     */
    private var pendingSubscription: ScheduledTask? = null
    val TAG = "MainViewModel"

    companion object {
        /**
         * Logs the dialog type and posts the holder to dialogEvent; callers store any listener the
         * dialog needs before calling it, as setSleepTimerListener, onEvent and onRatingRequested
         * do.
         */
        fun MainViewModel.postDialogFragmentLiveData(model: ListenerHolder) {
            val msg = "postDialogFragmentLiveData - model: ${model.type}"
            logger.debug(TAG, msg)
            dialogEvent.postValue(model)
        }

        /**
         * Opens a screen by pushing a new stack entry and scheduling DispatchRunnable for the
         * request on observerThread's mainThread2 scheduler. Example: with [A, B] and B current, a
         * call with delayedPop = true first marks B, then pushes C, giving [A, B, C]; backing out
         * of C makes B current again, and because B is marked, handleBackPressed schedules
         * DelayedRunnable instead of posting dismissEvent.
         */
        fun MainViewModel.postFragmentLiveData(
            request: FragmentRequest,
            params: LinkedHashMap<String, Any>? = null,
            shouldReset: Boolean = false,
            delayedPop: Boolean? = null
        ) {
            val msg = "postFragmentLiveData - fragment: ${request.fragmentType}"
            logger.debug(TAG, msg)

            // The flag is written on the entry being covered, not on the new one, so it takes
            // effect when back navigation returns to that screen; null leaves its flag as it was.
            if (delayedPop != null) {
                currentStackItem.delayedPop = delayedPop
            }

            // params is copied with toMap, so later changes to the caller's map do not reach the
            // stored arguments that getProperty reads.
            currentStackItem = StackEntry(
                request = request,
                params = params?.toMap()
            )

            // Clearing before the push leaves the new entry as the only one, so a back press on it
            // posts deepLinkEvent instead of popping.
            if (shouldReset) {
                viewStack.clear()
            }
            viewStack.push(currentStackItem)
            pendingSubscription = observerThread.mainThread2()
                .scheduleDirect(DispatchRunnable(2, this, request))

            logger.debug(TAG, "postFragmentLiveData - current stack: $viewStack;")
        }
    }

    /**
     * The review use case runs only when frc's a call with the in_app_review key returns true;
     * requestReview then posts inAppReviewRequest only if the use case's execute returns true.
     * featureFlags is cast to RemoteConfigManager to reach frc.
     */
    override fun maybeRequestInAppReview() {
        val remoteConfig = (featureFlags as RemoteConfigManager).frc
        if (remoteConfig.a("in_app_review")) {
            viewModelScope.launch { inAppReviewUseCase.requestReview() }
        }
    }

    /**
     * Looks up an argument of a screen by its request's createdAt value. A Stack is searched from
     * the bottom, so when two entries share a createdAt the older one wins. Returns null when no
     * entry matches, the entry has no params, or the key is absent.
     */
    override fun getProperty(connectionId: Long, key: String): Any? {
        logger.debug(TAG, "getProperty viewStack: $viewStack")

        val stackItem = viewStack.find { stackItem ->
            logger.debug(
                TAG,
                "getProperty check - stackItemConnectionId: ${stackItem.request?.createdAt}; connectionId: $connectionId"
            )
            stackItem.request?.createdAt == connectionId
        }
        val params = stackItem?.params
        val value = params?.get(key)
        logger.debug(TAG, "getProperty value: $value")
        return value
    }

    override fun postCount(count: Int) {
        this.eventState.postValue(count)
    }

    override fun postFlag(flag: Boolean) {
        progressEvent.postValue(flag)
    }

    /**
     * Groups the plans' googleAlias ids by billing product type and queries their details in one
     * call. Example: monthly m, yearly y and one-off n give {subs=[m, y], inapp=[n]}; a plan with
     * any other renewal is left out. The LinkedHashMap keeps the types in the order first met.
     */
    override fun loadProducts(listener: SwitchLambda, productList: List<MCPlan>) {
        // Google product ids grouped by billing product type
        val categoryMap = LinkedHashMap<String, List<String>>()
        for (plan in productList) {
            val type: String? = when (plan.renewalInterval) {
                MCPlanRenewal.MONTH,
                MCPlanRenewal.YEAR -> "subs"
                MCPlanRenewal.NEVER -> "inapp"
                else -> null
            }
            if (type != null) {
                // A fresh mutable copy of the list is made and stored back each time, since the
                // map holds read-only List values.
                val types: MutableList<String> = categoryMap[type]?.toMutableList() ?: ArrayList()
                types.add(plan.googleAlias)
                categoryMap[type] = types
            }
        }
        // With billing null nothing is queried and listener is never called.
        viewModelScope.launch {
            (billing as BillingManager?)?.queryProductDetails(categoryMap, listener)
        }
    }

    override fun postAmbientState(shown: Boolean, verticalBias: Float?) =
        bannerState.postValue(BusyLoaderState(shown, verticalBias))

    /**
     * Uses the same type mapping as loadProducts for a single product id, so the map holds at most
     * one entry; with an unmapped renewal the map stays empty and is still passed to
     * queryPurchaseOptions.
     */
    override fun fetchPurchaseOptions(
        productId: String,
        renewal: MCPlanRenewal,
        listener: PurchaseOptionsListener
    ) {
        val items = LinkedHashMap<String, List<String>>()
        val tag: String? = when (renewal) {
            MCPlanRenewal.MONTH,
            MCPlanRenewal.YEAR -> "subs"
            MCPlanRenewal.NEVER -> "inapp"
            else -> null
        }
        if (tag != null) {
            val types: MutableList<String> = items[tag]?.toMutableList() ?: ArrayList()
            types.add(productId)
            items[tag] = types
        }

        viewModelScope.launch {
            (billing as BillingManager?)?.queryPurchaseOptions(items, listener)
        }
    }

    /**
     * Locked content sends the user to the plans with the request's subscription properties and
     * upgrade target instead of sharing. For unlocked content, a non-empty overrideShareLink
     * shares at once; otherwise a link is created first while the progress state shows, and
     * SHARE_INITIATED is tracked only on that path.
     */
    override fun onShareRequested(request: BaseShareParams) {
        logger.debug(
            TAG,
            "onShareRequested - type: ${request.type}; id: ${request.id}; locked: ${request.isLocked}; " +
                    "overrideShareLink: ${request.overrideShareLink}"
        )

        if (request.isLocked) {
            requestTieredSubscription(
                false,
                request.subscriptionProperties,
                upgradeTo = request.upgradeTo
            )
        } else {
            isShareCancelled.set(false)
            val url = request.overrideShareLink

            if (url?.isNotEmpty() == true) {
                performShare(request, null)
            } else {
                // Both holders are handed to the runnable and to the observer, so a value one of
                // them sets is seen by the other when it runs; the link holder starts with the
                // override value, which here is null or empty.
                val overrideShareLink = Ref.ObjectRef<String?>().apply {
                    element = url
                }

                val sharedData = Ref.ObjectRef<String?>()

                val progressState = ShareProgressState(
                    TaskRunnable(this, request, overrideShareLink, sharedData, 6), true
                )
                shareProgressEvent.postValue(progressState)

                // The link is created for the content's type and id, with an empty id when the
                // request has none; ShareResultObserver receives the result.
                UseCase.subscribe(
                    createShareLinkUseCase,
                    ShareResultObserver(this, overrideShareLink, request, sharedData, request, 1),
                    TypedId(request.type, request.id ?: "")
                )
                trackShareEvent(
                    AnalyticsEvent.SHARE_INITIATED,
                    request.id ?: "", request.type.name, variant = request.variantLabel
                )
            }
        }
    }

    override fun openSurvey(surveyUrl: String) {
        openUrlEvent.postValue(ResourceUrl(surveyUrl))
    }

    override fun isBackNavigationAllowed(): Boolean = false
    override fun populatePageInfo(screen: u3_2) = Unit

    /**
     * Returns whether the back press was handled here. Example: [A, B, C] pops C, makes B current
     * and returns true; [A] keeps A, posts deepLinkEvent(null) and returns true; an empty stack
     * returns false, and onCloseRequested then posts dismissEvent.
     */
    fun handleBackPressed(): Boolean {
        // Check if ambient sounds banner is showing
        val ambientPlayerState = bannerState.value as BusyLoaderState?
        if (ambientPlayerState?.show == true) {
            // A showing banner is hidden, and the press still goes on to the stack below, so one
            // press does both.
            bannerState.postValue(BusyLoaderState(false, null))
        }

        // Computed before any pop: with one or more entries the press counts as handled.
        var handled = viewStack.size >= 1

        if (viewStack.size > 1) {
            viewStack.pop()
            val popped: StackEntry = viewStack.peek()
            this.currentStackItem = popped
            logger.debug(
                TAG,
                "onBackPressed - ${currentStackItem.delayedPop}; ${currentStackItem.request?.fragmentType}"
            )
            // A screen marked through postFragmentLiveData's delayedPop is not dismissed now;
            // DelayedRunnable is scheduled on the main scheduler and the method returns early,
            // skipping the log below.
            if (currentStackItem.delayedPop == true) {
                observerThread.mainThread2().scheduleDirect(DelayedRunnable(this, 24))
                return true
            } else {
                dismissEvent.postValue(null)
            }
        } else if (handled) {
            deepLinkEvent.postValue(null)
        }

        logger.debug(
            TAG,
            "onBackPressed - handled: $handled; \ncurrent tab stack map: $viewStack; "
        )
        return handled
    }

    override fun onDialogDismissed() {
    }

    override fun showMessage(alert: AlertData?) {
        // A null alert is replaced by the data FeatureFragmentFactory builds from stringResources,
        // which is what both showError methods get.
        messageEvent.postValue(alert ?: FeatureFragmentFactory.createAlertData(stringResources, null))
    }

    /**
     * The store listing address is built by putting deviceProperties.applicationId into the %s
     * slot; openRatings reuses this.
     */
    override fun shareAppLink() {
        openUrlEvent.postValue(
            ResourceUrl(
                ("https://play.google.com/store/apps/details?id=%s").format(deviceProperties.applicationId)
            )
        )
    }

    /** The share waiting in [shareDataEvent] for the activity; an aborted share clears it (null). */
    fun setPendingShare(request: ShareRequest?) = shareDataEvent.setValue(request)

    /**
     * Posts the ready share to shareDataEvent, or reports failure. When the share was cancelled
     * nothing happens at all: no result, no progress change and no listener call.
     */
    fun performShare(request: BaseShareParams, shareObject: ContentItem?) {
        logger.debug(TAG, "isCancelled: ${isShareCancelled.get()}")
        if (!isShareCancelled.get()) {
            // The override link and title win over the content's own; with no content and no
            // overrides both are null.
            val shareUrl = request.overrideShareLink ?: shareObject?.url
            val title = request.overrideTitle ?: shareObject?.let { data ->
                getShareTitle(data, stringResources, request.type)
            }

            // Both must be non-empty. Example: title Sleep and link u give the text Sleep, a
            // newline, u, a newline and a space.
            if (!shareUrl.isNullOrEmpty() && !title.isNullOrEmpty()) {
                // totalBytes holds the posting time in milliseconds and goes to
                // ShareCompletionCallback with the link and content.
                val totalBytes = System.currentTimeMillis()
                val shareText = "$title\n$shareUrl\n "
                shareDataEvent.postValue(
                    ShareRequest(
                        shareUrl, title, shareText,
                        ShareCompletionCallback(this, request, shareObject, shareUrl, totalBytes, 1)
                    )
                )
            } else {
                // On failure the empty result is posted, the progress state posted by
                // onShareRequested is replaced with ShareProgressState(null, false), and the
                // request's listener gets false.
                logger.warn(TAG, "share data is NULL")
                postShareResult(ErrorState(null))
                shareProgressEvent.postValue(ShareProgressState(null, false))
                request.shareSuccessListener?.invoke(false)
            }
        }
    }

    /**
     * Dismisses only when the stack is empty, since handleBackPressed returns false only then.
     * close, showEnd, navigateBack, onRefresh, onDismissRequested and onSettingChanged all end up
     * here.
     */
    override fun onCloseRequested() {
        if (!handleBackPressed()) {
            dismissEvent.postValue(null)
        }
    }

    /**
     * Builds the parameters for a share analytics event. Page id and name fall back to empty
     * strings and the optional values are added only when set, because ConcurrentHashMap accepts
     * no null values. SHARE_INITIATED also records a page event with share as its last argument.
     */
    fun trackShareEvent(
        event: AnalyticsEvent,
        contentId: String,
        type: String,
        code: String? = null,
        url: String? = null,
        variant: String? = null
    ) {
        val params = ConcurrentHashMap<String, String>()
        params["share_content_id"] = contentId
        params["share_type"] = type
        params["referring_page_id"] = analytics.currentPageId.orEmpty()
        params["referring_page_name"] = analytics.currentPageName.orEmpty()
        params["share_type"] = type
        variant?.let { params["variant_label"] = it }
        code?.let {
            params["share_code"] = code
        }
        url?.let {
            params["share_url"] = url
        }
        AnalyticsHelper.trackEvent(analytics, event, params)
        if (event == AnalyticsEvent.SHARE_INITIATED) {
            AnalyticsHelper.trackPageEvent(
                analytics,
                analytics.currentPageId,
                "",
                "share"
            )
        }
    }

    /**
     * The listener is stored before the dialog is posted, so getSleepTimerListener returns it when
     * the sleep timer dialog asks; onPlayerEvent comes through here too.
     */
    override fun setSleepTimerListener(listener: ContentDelegate) {
        sleepTimerListener = listener
        postDialogFragmentLiveData(ListenerHolder(DialogType.SLEEP_TIMER))
    }

    /**
     * Posts the quote image request with empty title and text and the image load callback, then
     * tracks QUOTE_IMAGE_SHARED with the quote id, or an empty string when there is none.
     */
    override fun shareQuoteImage(request: QuoteShareParams) {
        val imageLoadCallback = QuoteImageLoadCallback(27, this, request)
        val shareRequest = ShareRequest(
            request.sharePreviewUrl,
            "",
            "",
            imageLoadCallback
        )
        quoteImageEvent.postValue(shareRequest)

        val params = ConcurrentHashMap<String, String>()
        params["quote_id"] = request.id ?: ""

        AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.QUOTE_IMAGE_SHARED, params)
    }

    /**
     * Users in the no-rate cohort are refused with false and nothing is stored; otherwise the
     * repository is kept for ratingCallback and the rating dialog is posted.
     */
    override fun onRatingRequested(rating: RatingRepository): Boolean {
        return if (sessionUseCase.hasCohort("no-rate")) {
            false
        } else {
            this.ratingCallbackHolder = rating
            postDialogFragmentLiveData(ListenerHolder(DialogType.RATING))
            true
        }
    }

    /** The player closes, as on its close button. */
    override fun close() = onCloseRequested()

    /** Playback ended with nothing more to show: the player closes. */
    override fun showEnd() = onCloseRequested()

    /** The media could not be loaded: the general error message shows. */
    override fun showError(error: ErrorState?) = showMessage(null)

    /**
     * Content asks for the plans, with the plan it names; locked content leaves the player for
     * them (they become the only screen, so closing them closes the player).
     */
    override fun navigateToUpgrade(args: UpgradeNavigationArgs) {
        if (args.isLocked) viewStack.clear()
        requestTieredSubscription(false, args.referringPageInfo, null, false, args.upgradeTo)
    }

    override fun onRefresh() {
        this.onCloseRequested()
    }

    /**
     * Opens the plans screen with the given properties, stored first so they count even when
     * suppressErrorDialog returns early. upgradeTo, when given, becomes the upgrade_to argument;
     * otherwise the screen gets no arguments. shouldReset is handed on as delayedPop, so it marks
     * the screen being covered and does not clear the stack.
     */
    override fun requestTieredSubscription(
        shouldReset: Boolean?,
        subscriptionProperties: ReferringPageInfo,
        content: PageContent?,
        suppressErrorDialog: Boolean,
        upgradeTo: MCUpgradeTo?
    ) {
        val fragmentType = ScreenType.TIERED_SUBSCRIPTION
        this.subscriptionPropertiesHolder = subscriptionProperties
        val map: LinkedHashMap<String, Any>? =
            if (upgradeTo != null) linkedMapOf<String, Any>("upgrade_to" to upgradeTo) else null
        val log = "onTieredPricingSubscriptionRequested - properties: $map"
        logger.debug(TAG, log)
        if (suppressErrorDialog) return

        postFragmentLiveData(
            FragmentRequest(fragmentType, true, MainViewModel::class.java, false, null),
            map,
            delayedPop = shouldReset
        )
    }

    override fun openTermsAndConditions() {
        openUrlEvent.postValue(ResourceUrl("https://www.calmapp.example/terms-conditions"))
    }

    /**
     * The listener is called inside viewModelScope: with no billing it gets BILLING_UNAVAILABLE
     * and null, otherwise it is handed to connect. queryPurchases goes through here.
     */
    override fun checkBillingAvailability(listener: (BillingResult, Any?) -> Unit) {
        viewModelScope.launch {
            val h = this@MainViewModel.billing
            if (h == null) {
                listener(BillingResult.BILLING_UNAVAILABLE, null)
            } else {
                (h as BillingManager).connect(listener)
            }
        }
    }

    override fun openPrivacyPolicy() {
        openUrlEvent.postValue(ResourceUrl("https://www.calmapp.example/privacy-policy"))
    }

    /**
     * The session use case and the held navigation task are released before the base class clears.
     */
    override fun onCleared() {
        sessionUseCase.dispose()
        pendingSubscription?.dispose()
        super.onCleared()
    }

    override fun onDismissRequested() {
        this.onCloseRequested()
    }

    override fun onEvent(listener: ContentDelegate) {
        ambientSoundsListener = listener
        postDialogFragmentLiveData(ListenerHolder(DialogType.AMBIENT_SOUNDS))
    }

    override fun onSettingChanged(changed: Boolean) {
        this.onCloseRequested()
    }

    override fun openPlayStoreUpdates() {
        openUrlEvent.postValue(ResourceUrl("https://play.google.com/store/updates/"))
    }

    /**
     * The unidentified login runs only while hasUserAttributes is false and the flag is then set,
     * so later calls only present. When dedicatedIntercom is null both calls are skipped but the
     * flag is still set.
     */
    override fun openSupportChat() {
        val intercomHandler = customerMessaging as IntercomUserUpdater
        if (!intercomHandler.hasUserAttributes) {
            intercomHandler.dedicatedIntercom?.loginUnidentifiedUser()
            intercomHandler.hasUserAttributes = true
        }
        intercomHandler.dedicatedIntercom?.present()
    }

    override fun postBannerState(visible: Boolean) {
        bannerState.postValue(BusyLoaderState(visible, null))
    }

    override fun postLoading(loading: Boolean) {
        loadingEvent.postValue(loading)
    }

    override fun openDeepLink(deepLink: String, subscriptionProperties: ReferringPageInfo?,
                              callback: ((Any?) -> Unit)?, shouldReset: Boolean, immediateDismiss: Boolean,
                              dontNavigate: Boolean) {
        deepLinkEvent.postValue(deepLink)
    }

    /**
     * With billing null the flow is not started and listener is not called; launchPurchaseFlow
     * reaches here too.
     */
    override fun purchaseProduct(productDetails: oa.k_2, offerToken: String?, listener: (BillingResult, Any?) -> Unit) {
        viewModelScope.launch {
            (billing as BillingManager?)?.launchPurchaseFlow(productDetails, offerToken, listener)
        }
    }

    // The activity's events and the roles of the screens shown in it (the player's callbacks,
    // Navigator, the billing handler's listener, the features' port), each handed to the event
    // of the activity that does the work (MediaPlayerObserver kinds: loadingEvent 0 keeps the
    // screen on, bannerState 8 shows the progress, messageEvent 12 shows a dialog).

    /** The deep link the activity finishes with (MediaPlayerObserver 7). */
    val resultEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    /**
     * Opens the command's screen after its delay, with [params] as its arguments; with
     * [shouldReset] it becomes the only screen on the stack.
     */
    fun postFragment(command: NavigationCommand, params: Map<String, Any>, shouldReset: Boolean) {
        // The delay runs in viewModelScope, so a navigation still waiting when that scope is
        // cancelled is never posted. params is copied into a LinkedHashMap because
        // postFragmentLiveData takes that type.
        viewModelScope.launch {
            delay(command.delayMs)
            postFragmentLiveData(command.toRequest(), LinkedHashMap(params), shouldReset)
        }
    }

    /** Posted when the store's in-app review is to be asked for (MediaPlayerObserver 4 runs the review flow). */
    val inAppReviewRequest: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** Asks for the store's review when the use case picks this user. */
    private suspend fun InAppReviewRandomUseCase.requestReview() {
        if (execute(Unit)) inAppReviewRequest.postValue(Unit)
    }

    /** Whether the store's review was asked for from the rating sheet. */
    private var reviewRequested = false

    /**
     * reviewRequested is only ever set to true, by requestReview, so once asked this stays true
     * for the model's life.
     */
    override fun hasRequestedReview() = reviewRequested

    /** The rating sheet's review button or highest rating: the store's review is asked for. */
    override fun requestReview() {
        reviewRequested = true
        inAppReviewRequest.postValue(Unit)
    }

    override fun getSleepTimerListener(): SleepTimerListener? = sleepTimerListener

    /** The quote picked for sharing, or null; a quote image share that did not go out clears it (SwitchLambda 27). */
    var selectedQuote: QuoteShareParams? = null
        private set

    /**
     * The only way to change selectedQuote from outside, since its setter is private.
     */
    fun select(quote: QuoteShareParams?) {
        selectedQuote = quote
    }

    /** The playlist player's timer icon: the sleep timer sheet opens for its player. */
    override fun onPlayerEvent(listener: ContentDelegate) = setSleepTimerListener(listener)

    /** A playback ran to its end: the moment the store's in-app review may be asked for. */
    override fun onPlaybackCompleted() = maybeRequestInAppReview()

    // Navigator
    /** The player's host holds no onboarding answers. */
    override fun userProfile(): UserProfile? = null
    override fun preferredContentTypes(): List<MCMixedResultType>? = null
    override fun nextScreen(): NavigationScreen? = null
    override fun navigateBack() = onCloseRequested()
    /** The screen showing is opened anew. */
    override fun onRetry() {
        // The current entry's request is posted to reserveEvent again; an entry without a request
        // posts nothing.
        currentStackItem.request?.let { reserveEvent.postValue(it) }
    }
    /** The player's host has no action of its own to run for a screen's action. */
    override fun onActionClicked(data: Any?) = Unit
    /**
     * The Navigator's loading, error, saved and deep-link callbacks reuse the activity's handlers:
     * loading goes to bannerState, errors to the default message, a saved setting closes through
     * onCloseRequested, and a plain deep link is posted with no properties or flags.
     */
    override fun setLoading(show: Boolean, verticalBias: Float?) = postAmbientState(show, verticalBias)
    override fun showError() = showMessage(null)
    override fun onSettingSaved() = onSettingChanged(true)
    override fun openDeepLink(deepLink: String) = openDeepLink(deepLink, null, null, false, false, false)

    // The player's window
    /** Whether the player is playing. */
    val playbackActiveLiveData = o0<Boolean>()
    /** The orientation the activity asks its window for. */
    val requestedOrientationLiveData = o0<Int>()
    /** Whether the player's background image shows. */
    val playerBackgroundVisibleLiveData = o0<Boolean>()
    /** What the player's controls do now. */
    val playerControlsLiveData = o0<ControlViewVisibility>()
    /** Whether the player shows its playback controls at all. */
    val playerControlsEnabledLiveData = o0<Boolean>()
    /** Posted when a favourite changed. */
    val favouritesChangedLiveData = o0<Unit>()

    /** The screen stays on while the player plays. */
    override fun setScreenOn(on: Boolean) = postLoading(on)
    /**
     * Each window setter posts straight to its field; setScreenOrientation and showPrompt go
     * through setRequestedOrientation.
     */
    override fun setPlaybackActive(active: Boolean) = playbackActiveLiveData.postValue(active)
    override fun setRequestedOrientation(orientation: Int) = requestedOrientationLiveData.postValue(orientation)
    override fun setScreenOrientation(orientation: Int) = setRequestedOrientation(orientation)
    override fun setBackgroundVisible(visible: Boolean) = playerBackgroundVisibleLiveData.postValue(visible)
    override fun showPlayerControlsView(animate: Boolean) =
        playerControlsLiveData.postValue(ControlViewVisibility.Visible(animate))
    override fun hidePlayerControlsView(animate: Boolean) =
        playerControlsLiveData.postValue(ControlViewVisibility.Hidden(animate))
    override fun setControlsVisible(visible: Boolean) = playerControlsEnabledLiveData.postValue(visible)
    override fun onFavouriteChanged() = favouritesChangedLiveData.postValue(Unit)
    /** The rating prompt waits for the window to turn: the host asks for [orientation]. */
    override fun showPrompt(orientation: Int) = setRequestedOrientation(orientation)

    // The billing handler's listener (the plans screen shown in the player)
    /** Whether the purchase button can be tapped. */
    val purchaseButtonEnabledLiveData = o0<Boolean>()

    /** The billing-not-supported dialog's cancel: the plans close. */
    override fun onCancelClicked() = onDismissRequested()
    /** The billing-not-supported dialog's update: the store's updates page opens. */
    override fun onUpdateClicked() = openPlayStoreUpdates()
    /**
     * The billing listener's loading calls share bannerState with the player's loading; setLoading
     * passes no vertical bias.
     */
    override fun showLoading(show: Boolean, verticalBias: Float?) = postAmbientState(show, verticalBias)
    override fun setLoading(loading: Boolean) = postAmbientState(loading, null)
    override fun showDialog(dialog: AlertData?) = showMessage(dialog)
    override fun setButtonEnabled(enabled: Boolean) = purchaseButtonEnabledLiveData.postValue(enabled)
    // The plans screen's master (TieredSubscriptionView), on the first-commit bodies above
    override fun getScreenSource(): ReferringPageInfo? = subscriptionProperties
    override fun dismiss() = onDismissRequested()
    override fun hideLoading() = showLoading(false, null)
    override fun contactSupport() = openSupportChat()
    override fun openPlayStore() = openPlayStoreUpdates()
    /** The app's store page, where the user rates it. */
    override fun openRatings() = shareAppLink()
    /**
     * Both adapters cast the Any? result of the shared billing callbacks to MCPlanSubscription?,
     * passing the event through unchanged.
     */
    override fun queryPurchases(handler: (BillingResult, MCPlanSubscription?) -> Unit) =
        checkBillingAvailability { event, plan -> handler(event, plan as MCPlanSubscription?) }
    override fun launchPurchaseFlow(
        productDetails: oa.k_2,
        offerId: String?,
        handler: (BillingResult, MCPlanSubscription?) -> Unit
    ) = purchaseProduct(productDetails, offerId) { event, plan -> handler(event, plan as MCPlanSubscription?) }

    /** A finished purchase closes the plans, back to the player; a failed one leaves them open. */
    override fun onPurchaseFinished(success: Boolean) {
        if (success) onDismissRequested()
    }

    /** Leaving the plans while a trial is on offer: the user confirms (leave) or stays. */
    override fun showExitConfirmation() = showMessage(
        ErrorDialogData(
            stringResources.getFormattedString(R.string.tiered_subscription_exit_title),
            stringResources.getFormattedString(R.string.tiered_subscription_exit_message),
            true,
            stringResources.getFormattedString(R.string.cancel), null,
            stringResources.getFormattedString(R.string.tiered_subscription_exit_leave), { onDismissRequested() }
        )
    )

    /** Connects to billing again, then runs [listener]. */
    override fun setRetryListener(listener: () -> Unit) {
        // listener runs after the connect call returns, inside viewModelScope; with billing null
        // the connect is skipped but listener still runs.
        viewModelScope.launch {
            (billing as BillingManager?)?.connect(null)
            listener()
        }
    }
}
