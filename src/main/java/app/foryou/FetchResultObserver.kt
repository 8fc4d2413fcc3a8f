/*
 * Receives results from the For You use cases and writes them into ForYouViewModel state. The
 * fetchType value picks the handling: 0 is the tag feed, 1 is the mobile config, 2 is the session,
 * and any other value is user metrics. Most handlers end by calling postForYouUIDataFromUseCase so
 * the screen is rebuilt from the updated fields. The session handler chains more work: it requests
 * the mobile config and, when the streak is visible, subscribes a new instance with type 3 for
 * metrics. Errors for types 0 to 2 set fetchDataError, and a metrics error shows a streak of zero.
 */
package app.foryou

import androidx.lifecycle.viewModelScope
import app.home2.ProductType as MCDestination
import app.home2.HomeData as MobileConfig
import app.model.ItemPayload
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.feed.FeedSection
import app.feed.items.WelcomeNoDailyItem
import app.home.MainViewModel
import app.items2.FeedClickState
import app.items2.SeeAllItem
import app.metrics.DailyMetricsRequest
import app.deeplink.DataObserver
import app.deeplink.DeepLinkScreen
import app.result.LoadSource
import app.result.MCResult
import app.signup.AuthResult
import com.daltetia.android.domain.usecase.common.MCUserMetrics
import kotlinx.coroutines.launch
import app.usecase.subscribe
import org.joda.time.DateTime
import ui.AnalyticsEvent

class FetchResultObserver(private val viewModel: ForYouViewModel, private val fetchType: Int) : BaseObserver<MCResult>() {

    override fun onNext(dataState: MCResult) {
        when(fetchType) {
            0 -> {
                viewModel.logger.log(viewModel.TAG, "onNext: tag feed data fetched")
                // Cache-sourced emissions are ignored entirely, so the feed, banner and navigation
                // are updated only from fresh loads.
                if (dataState.type != LoadSource.CACHE) {
                    // Maps the result into a FeedSection and stores it as the pending banner. The
                    // click state passed to the mapper carries the last time a related feed was
                    // clicked.
                    viewModel.pendingBanner = viewModel.uiModelMapperFactory.create(
                        FeedClickState (
                            1,
                            null, false, true,
                            viewModel.fetchHomeFeedUseCase.localRepository.lastClickedAtRelatedFeed,
                            false, 0
                        ), FeedSection::class.java
                    ).fromDomain(dataState).data as FeedSection?
                    if (viewModel.pendingBanner != null) {
                        // Only the first SeeAllItem gets daily metrics, for the week after today.
                        // If now is Monday 10:00, the range runs from Tuesday 10:00 to the next
                        // Monday 10:00.
                        viewModel.pendingBanner?.items?.filterIsInstance<SeeAllItem>()?.firstOrNull()
                            ?.let { seeAllSection ->
                                val now = DateTime()
                                viewModel.fetchUserDailyMetricsUseCase.subscribe(
                                    DataObserver(
                                        5, viewModel, seeAllSection
                                    ),
                                    DailyMetricsRequest(
                                        now.plusDays(1).toDate(),
                                        now.plusDays(7).toDate()
                                    )
                                )
                            }
                        // Null items leave dailyList empty instead of keeping the old list.
                        viewModel.dailyList = viewModel.pendingBanner?.items ?: emptyList()
                    } else {
                        // A section that maps to null is treated like a fetch failure.
                        viewModel.fetchDataError.set(true)
                    }
                    // Posting and the navigation emission happen whether or not the section
                    // mapped.
                    viewModel.postForYouUIDataFromUseCase()
                    viewModel.navigationLiveData.k(Unit)
                }
            }
            1  -> {
                viewModel.logger.log(viewModel.TAG, "onNext: mobile config data fetched")
                // This is null when the listener is not a MainViewModel or no session user exists,
                // and the mapper receives it as is.
                val firstName = (viewModel.masterCommListener as? MainViewModel)?.sessionUseCase?.getSession()?.userData?.firstName
                viewModel.uiModelMapperFactory.create(
                    firstName,
                    WelcomeNoDailyItem::class.java
                )
                    .fromDomain(dataState).data?.run {
                        // The header is replaced only when mapping yields data; otherwise the
                        // previous header stays.
                        viewModel.forYouHeaderModel = this as WelcomeNoDailyItem<Any>
                    }
                // The header is posted before the payload is examined, so it updates even when no
                // MobileConfig is present.
                viewModel.postForYouUIDataFromUseCase()
                ((dataState.success as ItemPayload?)?.payload as MobileConfig?)?.run {
                    viewModel.bannerLiveData.k(button)
                    (viewModel.masterCommListener as? MainViewModel)?.run {
                        publishTabsMap(badgeCount)
                        // The link is stored even when For You is not the current tab.
                        pendingDeepLink = launchDeepLink
                        if(getCurrentTab() == app.home.PlanType.FOR_YOU) {
                            pendingDeepLink?.let {
                                // A link is launched only if it is non-empty and not the home
                                // pattern, no other link is being processed, and home is not yet
                                // initialized.
                                if(it.isNotEmpty() && it != DeepLinkScreen.HOME.pattern.pattern() && !isDeepLinkBeingProcessed.get() && !isHomeInitialized) {
                                    processLaunchDeeplink()
                                }
                            }
                        }
                        logger.log(TAG, "onMobileConfigUpdated - isLaunchInNonQuietMode: $isDeepLinkPending")
                        // The first config triggers an APP config refresh. Later configs track
                        // APP_READY_FOR_CAROUSEL once, because isDeepLinkPending then stays true
                        // in this path.
                        if (!isHomeInitialized) {
                            refreshConfigUseCase.subscribe(
                                DataObserver(logger), MCDestination.APP
                            )
                        } else if (!isDeepLinkPending) {
                            analyticsHelper.trackEvent(AnalyticsEvent.APP_READY_FOR_CAROUSEL)
                            isDeepLinkPending = true
                        }
                        // This is set after the branch above, so the refresh runs only for the
                        // first config.
                        isHomeInitialized = true
                    }
                }

            }
            2  -> {
                viewModel.logger.log(viewModel.TAG, "onNext: session data fetched")
                // The subscribed flag is true only when a session exists and its email opt-in is
                // exactly true; a missing session or user counts as false.
                val sessionResult = (dataState.success as ItemPayload?)?.payload as AuthResult?
                viewModel.isUserSubscribed = sessionResult != null && sessionResult.userData?.isEmailOptedIn == true
                viewModel.postForYouUIDataFromUseCase()
                viewModel.fetchMobileConfigWithoutDaily()
                viewModel.viewModelScope.launch {
                    // A null or false visibility result sends null to the streak display instead
                    // of fetching metrics.
                    if (viewModel.isCurrentStreakVisibleUseCase.execute(Unit) == true) {
                        viewModel.fetchUserMetricsUseCase.subscribe(
                            FetchResultObserver(viewModel, 3),
                            null)
                    }
                    else
                    viewModel.dailyQuoteLiveData.k(null)
                }
            }
            else -> {
                viewModel.logger.log(viewModel.TAG, "onNext: user metrics fetched")
                // A missing payload or streak shows 0.
                val metricsResult = (dataState.success as ItemPayload?)?.payload as MCUserMetrics?
                val streak = metricsResult?.currentStreak ?: 0
                viewModel.dailyQuoteLiveData.k(streak)
            }
        }
    }

    /**
     * Completion needs no handling; every result is acted on in onNext.
     */
    override fun onComplete() {}

    override fun onError(e: Throwable) {
        when(fetchType) {
            0 -> {
                viewModel.logger.log(viewModel.TAG, "onError: tag feed data fetch results error received")
                viewModel.fetchDataError.set(true)
                viewModel.postForYouUIDataFromUseCase()
            }
            1 -> {
                viewModel.logger.log(viewModel.TAG, "onError: mobile config data fetch error received")
                viewModel.fetchDataError.set(true)
                viewModel.postForYouUIDataFromUseCase()
            }
            2 -> {
                viewModel.logger.log(viewModel.TAG, "onError: session data fetch error received")
                viewModel.fetchDataError.set(true)
                viewModel.postForYouUIDataFromUseCase()
                // The chain continues after a session failure, so the config and the streak are
                // still requested.
                viewModel.fetchMobileConfigWithoutDaily()
                viewModel.viewModelScope.launch {
                    if (viewModel.isCurrentStreakVisibleUseCase.execute(Unit) == true) {
                        viewModel.fetchUserMetricsUseCase.subscribe(
                            FetchResultObserver(viewModel, 3),
                            null)
                    }
                    else
                    viewModel.dailyQuoteLiveData.k(null)
                }
            }
            else -> {
                // A metrics failure shows a zero streak instead of leaving the display unset.
                viewModel.dailyQuoteLiveData.k(0)
            }
        }
    }
}
