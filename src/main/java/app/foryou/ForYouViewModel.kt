/*
 * Builds the For You home list and turns its taps into navigation. fetchForYou starts the home
 * feed, session, metrics and quote fetches together and first shows the header on its own.
 * postForYouUIDataFromUseCase counts its calls, and from the third call on it posts the header,
 * the daily rows and, for unsubscribed users, a trial item, or it flags an error. The isRefreshing
 * flag and the counter are shared by these two methods, so any fetchForYou call made before that
 * counted post is ignored. Host actions go through masterCommListener cast to MainViewModel, and
 * they do nothing when it is null.
 */
package app.foryou

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import androidx.lifecycle.viewModelScope

import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCButton

import app.feed.FeedSection as BannerData
import app.base.SingleLiveEvent
import app.cache.CachePolicy
import app.cache3.CacheConfig
import app.collection.viewmodel.CollectionItemClickViewModel
import app.badges.usecase.FetchMobileConfigUseCase as FetchMobileConfigAndFeedUseCase
import app.coroutine2.FetchAmbientSoundGroupsUseCase
import app.coroutine3.DataStateValueUseCase
import app.metrics.FetchUserDailyMetricsUseCase
import app.deeplink.DeepLinkScreen
import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.feed.items.WelcomeNoDailyItem
import app.feed.FeedItem
import app.format.AnalyticsHelper
import app.home.MainViewModel
import app.items2.StartTrialItem
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import usecase.metrics.FetchUserMetricsUseCase
import app.badges.usecase.FetchMobileConfigUseCase
import app.plan.SessionUseCase
import app.parcel.ScreenType
import app.ui.SnackbarHelper
import app.usecase.mapping.FetchTagFeedRequest
import app.usecase.mapping.WidgetDailyDataUseCase
import usecase.session.FetchNextSessionUseCase
import app.usecase.UseCase.Companion.subscribe
import app.home3.CurrentStreakVisibleUseCase
import app.widget2.FetchDailyQuoteWorker
import app.wrap.StringResources
import app.tools.StaticToolKey
import app.tools.ToolDetailParam
import app.carousel.FeatureInterest

import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.concurrent.schedule

import kotlinx.coroutines.launch

class ForYouViewModel(
    logger: Logger,
    analytics: Analytics,
    val fetchHomeFeedUseCase: WidgetDailyDataUseCase,
    private val fetchMobileConfigAndFeedUseCase: FetchMobileConfigAndFeedUseCase,
    uiModelMapperFactory: UiModelMapperFactory,
    private val stringResources: StringResources,
    private val sessionUseCase: SessionUseCase,
    private val fetchMobileConfigUseCase: FetchMobileConfigUseCase,
    internal val fetchAmbientSoundGroupsUseCase: FetchAmbientSoundGroupsUseCase,
    fetchNextSessionUseCase: FetchNextSessionUseCase,
    dataStateFlowUseCase: DataStateValueUseCase,
    internal val fetchWidgetDailyQuoteUseCaseCF: FetchDailyQuoteWorker,
    setFavouriteUseCase: SetFavouriteUseCase,
    setBundleFavouriteUseCaseCF: SetBundleFavouriteUseCase,
    val fetchUserMetricsUseCase: FetchUserMetricsUseCase,
    val fetchUserDailyMetricsUseCase: FetchUserDailyMetricsUseCase,
    val isCurrentStreakVisibleUseCase: CurrentStreakVisibleUseCase,
): CollectionItemClickViewModel(logger, analytics, uiModelMapperFactory,
    fetchNextSessionUseCase,stringResources, dataStateFlowUseCase,
    setFavouriteUseCase, setBundleFavouriteUseCaseCF) {

    val TAG = "ForYouViewModel"

    /**
     * The quote and metric holders below are filled from coroutines in viewModelScope, so their
     * pending work is cancelled when the view model is cleared.
     */
    val dailyQuoteLiveData = o0<Any>()
    val forYouListLiveData = o0<List<FeedItem>>()
    /**
     * Gets false when a fetch starts and true when the counted fetch ends with fetchDataError set.
     */
    val fetchingLiveData = SingleLiveEvent<Boolean>()

    /** The mobile config's bottom banner button; null hides the banner. */
    val bannerLiveData = o0<MCButton?>()

    /** Fires after each fresh home feed, so the screen asks the daily widgets to update. */
    val navigationLiveData = SingleLiveEvent<Unit>()

    /**
     * When false, the counted post adds a StartTrialItem after the daily rows.
     */
    var isUserSubscribed = false

    /**
     * Held until a play_daily_today_delay argument is found, then shown and cleared.
     */
    var pendingBanner: BannerData? = null

    /**
     * One list instance is reused: every post clears it, refills it and hands the same object to
     * forYouListLiveData.
     */
    private val uiItemList = CopyOnWriteArrayList<FeedItem>()
    /**
     * Rows shown after the header; postBannerDataFromUseCase replaces them with a banner's items.
     */
    var dailyList = emptyList<FeedItem>()
    protected val dailyListCopy = dailyList
    /**
     * Starts with an empty first name, and fetchForYou rebuilds it with the session user's first
     * name on each refresh.
     */
    var forYouHeaderModel = WelcomeNoDailyItem<Any>(
        stringResources.getFormattedString(emptyArray(),R.string.for_you),
        stringResources.getFormattedString(arrayOf(""), R.string.good_morning_stub),
        fetchMobileConfigUseCase.localRepository.getNextHomeScreenBackground(),
    )

    /**
     * Reset to 0 by fetchForYou; the list is posted only once this reaches TIMEOUT_RETRY_COUNT.
     */
    private val useCaseFetchCounter = AtomicInteger(0)
    /**
     * Cleared by fetchForYou and read when the counter reaches its limit, to choose the error path
     * over posting the list.
     */
    val fetchDataError = AtomicBoolean(false)
    /**
     * Set by fetchForYou and cleared only at the end of the counted post in
     * postForYouUIDataFromUseCase.
     */
    private val isRefreshing = AtomicBoolean(false)

    val uiUserMetrics = o0<Any>()
    val uiUserDailyMetrics = o0<Any>()

    /**
     * Empty means no feed is selected, and the request then asks for "home".
     */
    private var currentFeedId = ""

    /** The selected feed (a tapped pill sets it before [fetchFeed]); the same id as the current feed. */
    var feedId: String
        get() = currentFeedId
        set(value) { currentFeedId = value }

    /**
     * Does nothing while a refresh is running. A forced refresh passes false to setLoading, and
     * the first load passes true. The header alone is posted at once, so the screen is not blank
     * while the fetches run.
     */
    fun fetchForYou(forceRefresh: Boolean)  {
        if (!isRefreshing.get()) {
            isRefreshing.set(true)
            fetchingLiveData.k(false)
            (masterCommListener as MainViewModel?)?.setLoading(!forceRefresh, null)
            fetchDataError.set(false)
            useCaseFetchCounter.set(0)

            uiItemList.clear()

            forYouHeaderModel = WelcomeNoDailyItem<Any>(
                stringResources.getFormattedString(emptyArray(),R.string.for_you),
                stringResources.getFormattedString(arrayOf((masterCommListener as MainViewModel?)?.sessionUseCase?.getSession()?.userData?.firstName ?: ""), R.string.good_morning_stub),
                fetchMobileConfigUseCase.localRepository.getNextHomeScreenBackground(),
            )
            uiItemList.add(0, forYouHeaderModel)

            logger.log(TAG, "postWelcomeHeader - forYouModelLiveData")
            forYouListLiveData.k(uiItemList)

            fetchFeed(null)

            logger.log(TAG, "fetchSession")
            subscribe(sessionUseCase, FetchResultObserver(this, 2), null)
            viewModelScope.launch {
                uiUserMetrics.k(fetchUserMetricsUseCase.runWork(null))
            }
            viewModelScope.launch {
                uiUserDailyMetrics.k(fetchUserDailyMetricsUseCase.runWork(null))
            }
            viewModelScope.launch { quoteFetchCoroutine() }
        }
    }

    /**
     * Fills the screen argument with ScreenType.FOR_YOU and "home", then marks the screen ready.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.FOR_YOU
        screen.d = "home"
        setScreenReady(true)
    }

    override fun setupComponents() {
        super.setupComponents()
        // The first load runs unforced, so the host shows its loading state.
        fetchForYou(false)
    }

    override fun onItemClicked(uiItem: FeedItem) {
        logger.log(TAG, "uiItem clicked - type: ${uiItem.itemType}; id: ${uiItem.id}")

        // The trial item opens the subscribe deep link, and no banner-tap event is tracked for it.
        if (uiItem is StartTrialItem) {
            openButtonLink(MCButton(link=DeepLinkScreen.SUBSCRIBE.pattern.pattern()), false)
        } else {
            super.onItemClicked(uiItem)
        }
    }

    override fun onDataStateUpdated() {
        logger.log(TAG, "stateDataRefresh")
        // A data-state change forces a refresh, but it is dropped if a refresh is already running.
        fetchForYou(true)
    }

    /**
     * Example: with no argument, an empty current id and a pending feed_id of "sleep", the request
     * uses "sleep". With none of these set, the id stays empty and "home" is requested. The
     * feed_id argument is read here but not removed.
     */
    fun fetchFeed(feedId: String? = null) {
        // Without an explicit id, keeps the selected feed, else falls back to the pending "feed_id"
        // argument, then to an empty id.
        val id = feedId ?: currentFeedId.ifEmpty { (masterCommListener as MainViewModel?)?.getProperty(startTime, "feed_id") as? String ?: "" }
        currentFeedId = id
        subscribe(fetchHomeFeedUseCase, FetchResultObserver(this, 0), FetchTagFeedRequest(currentFeedId.ifEmpty { "home" }))
    }

    fun postForYouUIDataFromUseCase() {
        logger.log(TAG, "postForYouUIDataFromUseCase")
        logger.log(TAG, "postForYouUIDataFromUseCase - new useCaseFetchCounter: ${useCaseFetchCounter.get()+1}; dailyList: $dailyListCopy")
        // Example: after the reset, the first two calls only count. The third call, and any later
        // one before the next reset, builds the list or reports the error.
        if (useCaseFetchCounter.addAndGet(1) >= TIMEOUT_RETRY_COUNT) {
            if (fetchDataError.get()) {
                fetchingLiveData.k(true)
            } else {
                uiItemList.clear()

                uiItemList.add(0, forYouHeaderModel)
                uiItemList.addAll(dailyList)

                logger.log(TAG, "postForYouUIDataFromUseCase - isUserSubscribed: $isUserSubscribed")
                if (!isUserSubscribed) {
                    uiItemList.add(StartTrialItem())
                }

                logger.log(TAG, "postWelcomeHeader - postForYouUIDataFromUseCase")
                forYouListLiveData.k(uiItemList)

                // The delay argument is removed before waiting, so it triggers at most once.
                val delay = (masterCommListener as MainViewModel?)?.getProperty(startTime,
                    "play_daily_today_delay") as? Long
                logger.log(TAG, "processDailyPlayWithDelay - delay: $delay; connectionId: $startTime")
                if (delay != null) {
                    (masterCommListener as MainViewModel?)?.removePendingArgument(startTime, "play_daily_today_delay")
                    // Waits the delay in milliseconds in viewModelScope on the main thread, so it
                    // ends when the view model is cleared.
                    viewModelScope.launch {
                        kotlinx.coroutines.delay(delay)
                        // The banner is copied to a local value first, so setting pendingBanner to
                        // null below does not affect the inner coroutine. Example: a daily delay
                        // of 2000 and a banner delay of 500 show the banner about 2500 ms after
                        // the list.
                        val banner = pendingBanner
                        if (banner != null) {
                            val bannerDelay = (masterCommListener as MainViewModel?)?.getProperty(startTime,
                                "banner_after_session_delay") as? Long
                            (masterCommListener as MainViewModel?)?.removePendingArgument(startTime, "banner_after_session_delay")
                            if (bannerDelay != null) {
                                launch {
                                    kotlinx.coroutines.delay(bannerDelay)
                                    // Post banner after given delay since a session playback has finished
                                    postBannerDataFromUseCase(banner)
                                }
                            } else {
                                // or post immediately
                                postBannerDataFromUseCase(banner)
                            }
                            pendingBanner = null
                        }
                    }
                }
            }

            (masterCommListener as MainViewModel?)?.setLoading(false, null)
            // Runs on both the error path and the success path, so the next fetchForYou can start.
            isRefreshing.set(false)
        }
        logger.log(TAG, "postForYouUIDataFromUseCase - current use-case fetch count: ${useCaseFetchCounter.get()}; fetchDataError: ${fetchDataError.get()}")
    }

    /**
     * Shows [banner], the tag feed section held back while a daily played, as the list's daily
     * rows (the header first), without the fetch count [postForYouUIDataFromUseCase] waits for.
     */
    fun postBannerDataFromUseCase(banner: BannerData) {
        logger.log(TAG, "postBannerDataFromUseCase - id: ${banner.id}")
        // Banner items replace dailyList, so later counted posts also show them until dailyList is
        // reassigned.
        dailyList = banner.items
        postForYouUIData(this)
    }

    fun fetchMobileConfigWithoutDaily() {
        logger.log(TAG, "fetchMobileConfigWithoutDaily")

        // Asks for a network-only config, so no cached copy is used.
        subscribe(fetchMobileConfigUseCase, FetchResultObserver(this, 1), CacheConfig(cachePolicy = CachePolicy.NETWORK_ONLY))
    }

    override fun onCleared() {
        // The use cases are disposed before super.onCleared runs.
        fetchHomeFeedUseCase.dispose()
        sessionUseCase.dispose()
        fetchMobileConfigUseCase.dispose()
        fetchMobileConfigAndFeedUseCase.dispose()

        super.onCleared()
    }

    /**
     * The link is handed to SnackbarHelper.show only when a host MainViewModel is present. The tap
     * is tracked whether or not the host is there.
     */
    fun openButtonLink(button: MCButton, trackBannerTappedEvent: Boolean = true) {
        (masterCommListener as MainViewModel?)?.let {
            SnackbarHelper.show(it, button.link, delayed = false, long = false)
        }
        if (trackBannerTappedEvent) {
            // Track tapped event only if it's a tap on a button
            val params = ConcurrentHashMap<String, String>().apply { put("banner_link", button.link); put("banner_title", button.title); button.subtitle?.let { put("banner_subtitle", it) } }
            AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.BOTTOM_BANNER_TAPPED, params)
        }
    }

    /**
     * Opens a fixed tool's screen through the host's deep links: the daily's, the user's profile,
     * or the whole home feed for all tools.
     */
    fun navigateToToolDetail(param: ToolDetailParam) {
        // The when has no else branch, so a new StaticToolKey value needs its own branch here
        // before this compiles.
        val screen = when (param.tool) {
            StaticToolKey.DAILY -> DeepLinkScreen.DAILY_TODAY
            StaticToolKey.PROFILE -> DeepLinkScreen.MY_PROFILE
            StaticToolKey.ALL_TOOLS -> DeepLinkScreen.HOME_FEED
        }
        (masterCommListener as MainViewModel?)?.openDeepLink(screen.pattern.pattern())
    }

    /** The streak opens the check-in history with the user's metrics. */
    fun navigateToMetrics() {
        (masterCommListener as MainViewModel?)?.openDeepLink(DeepLinkScreen.HISTORY.pattern.pattern())
    }

    /** Opens the subscription offer; the feature the user showed interest in is logged. */
    fun navigateMCPlusCarousel(interest: FeatureInterest) {
        // The interest is only logged: every interest opens the same subscribe deep link.
        logger.log(TAG, "navigateMCPlusCarousel - interest: $interest")
        (masterCommListener as MainViewModel?)?.openDeepLink(DeepLinkScreen.SUBSCRIBE.pattern.pattern())
    }

    companion object {
        /**
         * The number of postForYouUIDataFromUseCase calls that must be reached before the list or
         * the error is posted.
         */
        private const val TIMEOUT_RETRY_COUNT = 3

        /**
         * Posts the list at once, without the fetch count [postForYouUIDataFromUseCase] waits
         * for: the header, then [dailyList] (a tapped pill's header and placeholder while its feed loads).
         */
        fun postForYouUIData(viewModel: ForYouViewModel) {
            // Unlike the counted post, this adds no StartTrialItem and leaves isRefreshing and the
            // counter untouched.
            viewModel.uiItemList.clear()
            viewModel.uiItemList.add(0, viewModel.forYouHeaderModel)
            viewModel.uiItemList.addAll(viewModel.dailyList)
            viewModel.forYouListLiveData.k(viewModel.uiItemList)
        }

    }
}
