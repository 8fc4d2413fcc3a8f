/*
 * Routes clicks from many list rows and screens through one listener. The integer kind picks a
 * branch, which casts owner and item to the types that branch expects. It then calls a listener,
 * view model, navigator or analytics helper. Most branches hand the item to the holder's listener,
 * while a few run logic inline, such as the challenge join flow, choosing how a course starts,
 * daily-quote sharing and banner deep links. Owner and item are fixed at construction, so one
 * instance repeats the same action on every click.
 */
package app.feed4

import android.view.View
import androidx.appcompat.widget.u3_2
import app.parcel.PageVersion as AnalyticsOrigin
import app.parcel.ScreenType as AnalyticsPage
import app.parcel.AnalyticsScreen
import app.parcel.MCAppAnalytics
import ui.AnalyticsEvent
import app.format.AnalyticsHelper
import app.items.AnnouncementItem as Announcement
import app.bundle.BundleListener as BundleCallbacks
import app.bundle.BundleViewModel
import app.model2.BundleHeaderItem
import app.model2.BundleIntroVideoItem
import app.dispatch.MultiCaseCallback
import app.callbacks.loading.LoadingStateCallback
import app.challenge.BundleResultSubscriber
import app.challenge.ChallengeActionHandler as ChallengeCallbacks
import app.challenge.ChallengeViewModel
import app.challenge2.ChallengeHeaderItem
import challengemodel.ChallengeState
import app.collection.ItemEventDispatcher
import app.library.holders.ContentItemViewHolder as CollectionHeaderCompactViewHolder
import app.library.holders.OfflineItemViewHolder as CollectionHeaderViewHolder
import sections.CollectionHeaderItem
import feed.FeedListener as ContentItemListener
import app.coursedetails.CourseDetailViewModel
import app.coursedetails.CourseDetailsCallbacks
import app.course.items.CourseHeaderItem
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import databinding.DailyQuoteBinding
import app.databinding.MainActivityBinding as OfflineBannerBinding
import app.deeplink.DeepLinkScreen
import app.deeplink.ChannelPolicy as LinkType
import app.adapter.DetailViewHolder
import logging.Logger2 as AppLogger
import app.feed3.BaseFeedFragment
import app.feed3.ItemEventRouter
import app.feed.adapter2.FeedViewHolder
import app.feed.holders.DailyMomentViewHolder as ForYouViewHolder
import app.collection.viewmodel.FeedViewModel
import app.foryou.ForYouFragment
import app.foryou.ForYouItemListener
import app.foryou.ForYouViewModel
import app.home.MainViewModel as HomeScreen
import app.items2.HeaderItem
import app.items2.SharePromptItem
import app.items2.StartTrialItem
import app.items.SubtitleText
import app.items2.UIStreakHeaderItem
import app.feed.items.DailyMomentItem
import app.navigation.DeepLinkNavigator
import app.playlist2.PlaylistEntryItem
import app.podcast.PodcastItemListener as PodcastCallbacks
import app.podcast.PodcastViewModel
import app.podcast2.PodcastHeaderItem
import app.navigation.Navigator as AppNavigator
import app.sharing.QuoteShareParams
import feed.FeedListener as ShareHandler
import app.sharing.ShareRequestParams
import content.model.ShareType
import listeners.ItemListener
import app.usecase.UseCase as UseCaseExecutor
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCButton
import com.daltetia.android.screen.home.HomeActivity
import java.util.concurrent.ConcurrentHashMap

/**
 * Click handler shared by several item views; [kind] selects which action runs for [owner] and [item].
 */
class ClickDispatcher(
    val kind: Int, val owner: Any, val item: Any
) : View.OnClickListener {
    /**
     * Each branch casts owner and item to concrete types, so a dispatcher built with a kind whose
     * pair does not match throws ClassCastException on the first click, not at construction.
     */
    override fun onClick(view: View) {
        val kind = kind
        val owner = owner
        val item = item
        when (kind) {
            0 -> {
                run {
                    owner as ItemViewHolder
                    // The item type of this row is never instantiated, so the click always fails.
                    throw NullPointerException()
                }
            }
            // Kind 1 expects a DownloadViewHolder as owner, unlike the ItemViewHolder used by most
            // row kinds.
            1 -> {
                run {
                    val holder = (owner as DownloadViewHolder)
                    val header = (item as BundleHeaderItem)
                    val callbacks = (holder.listener as BundleCallbacks)
                    val fragment = callbacks.fragment
                    // With header id "b42" the logged text is "onPlayButtonClicked - id: b42; view
                    // type: " followed by the header's type constant.
                    val message = "onPlayButtonClicked - id: " + header.id + "; view type: " + BundleHeaderItem.TYPE_ID
                    (fragment.logger as AppLogger).log("BundleFragment", message)
                    (fragment.viewModel as BundleViewModel).playNext(header)
                }
            }
            // Kinds 2, 9, 10, 11, 12 and 15 share one shape: cast, then hand the item unchanged to
            // the holder listener's onItemClick.
            2 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val obj = (item as BundleIntroVideoItem)
                    holder.listener.onItemClick(obj)
                }
            }
            3 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val header = (item as ChallengeHeaderItem)
                    val callbacks = (holder.listener as ChallengeCallbacks)
                    // parentItem may be null; in that case a joined user gets only the analytics
                    // event and nothing is played.
                    val nextItem = header.parentItem
                    val viewModel = callbacks.fragment.viewModel as ChallengeViewModel
                    val strings = viewModel.stringResources
                    // The three outcomes are tested in order. A finished challenge without an
                    // active subscription opens the session flow even if the user joined.
                    // Otherwise a joined user plays next, and anyone else joins. A null bundle
                    // fails both tests and so lands in the join branch.
                    if (viewModel.bundle?.state == ChallengeState.FINISHED && !viewModel.sessionUseCase.hasActiveSubscription()) {
                        viewModel.openSession()
                        // Each outcome logs its own analytics screen with the localized button
                        // label, resolved with an empty format-argument array.
                        viewModel.logScreenEvent(
                            AnalyticsScreen.CHALLENGE_PURCHASE_SUBSCRIPTION,
                            strings.getString(arrayOf(), R.string.start_free_week_to_unlock)
                        )
                    } else if (viewModel.bundle?.joined == true) {
                        if (nextItem != null) {
                            viewModel.onItemClicked(nextItem)
                        }
                        viewModel.logScreenEvent(
                            AnalyticsScreen.CHALLENGE_PLAY_NEXT,
                            strings.getString(arrayOf(), R.string.play_next)
                        )
                    } else {
                        // The loading indicator is shown only when a listener is attached; the
                        // join request is issued either way.
                        val challengeView = viewModel.masterCommListener
                        if (challengeView != null) {
                            (challengeView as HomeScreen).showLoading(true, null)
                        }
                        val subscriber = BundleResultSubscriber(viewModel, 1)
                        UseCaseExecutor.execute(viewModel.joinBundleUseCase, subscriber, viewModel.challengeId)
                        // The join event is logged once execute returns, regardless of what the
                        // subscriber receives.
                        viewModel.logScreenEvent(
                            AnalyticsScreen.CHALLENGE_JOIN,
                            strings.getString(arrayOf(), R.string.join_the_challenge)
                        )
                    }
                }
            }
            // Kinds 4, 14 and 17 all pass share parameters to a listener's dispatch; only the
            // listener type they cast to differs.
            4 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val obj = (item as ShareRequestParams)
                    (holder.listener as ChallengeCallbacks).dispatch(obj)
                }
            }
            // Kinds 5 and 6 are one action for the full and compact collection header holders. The
            // header's linkedItem, not the header itself, goes to onStartButtonClicked.
            5 -> {
                run {
                    val holder = (owner as CollectionHeaderViewHolder)
                    val collectionItem = (item as CollectionHeaderItem)
                    (holder.listener as ItemEventDispatcher).onStartButtonClicked(collectionItem.linkedItem)
                }
            }
            6 -> {
                run {
                    val holder = (owner as CollectionHeaderCompactViewHolder)
                    val collectionItem = (item as CollectionHeaderItem)
                    (holder.listener as ItemEventDispatcher).onStartButtonClicked(collectionItem.linkedItem)
                }
            }
            7 -> {
                run {
                    // Here owner is a fragment rather than a row holder, and item is the tapped
                    // banner button.
                    val bundleFragment = (owner as BaseFeedFragment<*, *>)
                    val button = (item as MCButton)
                    val feedViewModel = bundleFragment.viewModel as FeedViewModel
                    val feedView = feedViewModel.masterCommListener
                    // Navigation is skipped when the view model has no listener, but the tap is
                    // still tracked below.
                    if (feedView != null) {
                        DeepLinkNavigator.openDeepLink(feedView as AppNavigator, button.link)
                    }
                    // ConcurrentHashMap rejects null values, so the optional subtitle is put only
                    // when present; link and title are always put.
                    val analyticsData = ConcurrentHashMap<String, String>()
                    analyticsData["banner_link"] = button.link
                    analyticsData["banner_title"] = button.title
                    val subtitle = button.subtitle
                    if (subtitle != null) {
                        analyticsData["banner_subtitle"] = subtitle
                    }
                    AnalyticsHelper.trackEvent(feedViewModel.analytics, AnalyticsEvent.BOTTOM_BANNER_TAPPED, analyticsData)
                }
            }
            8 -> {
                run {
                    val holder = (owner as DetailViewHolder)
                    val header = (item as HeaderItem)
                    // The header goes to the DetailViewHolder's own listener without any cast of
                    // that listener.
                    holder.listener.onItemClick(header)
                }
            }
            9 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val obj = (item as SharePromptItem)
                    holder.listener.onItemClick(obj)
                }
            }
            10 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val trialItem = (item as StartTrialItem)
                    holder.listener.onItemClick(trialItem)
                }
            }
            11 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val streakItem = (item as UIStreakHeaderItem)
                    holder.listener.onItemClick(streakItem)
                }
            }
            12 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val obj = (item as SubtitleText)
                    holder.listener.onItemClick(obj)
                }
            }
            13 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val obj = (item as CourseHeaderItem)
                    val listener = (holder.listener as CourseDetailsCallbacks)
                    val courseDetailsFragment = listener.fragment
                    // With id "c7" the logged text is "onStartButtonClicked - id: c7; view type: "
                    // followed by the course header type constant.
                    val message = "onStartButtonClicked - id: " + obj.id + "; view type: " + CourseHeaderItem.TYPE_ID
                    (courseDetailsFragment.logger as AppLogger).log("CourseDetailsFragment", message)
                    val model = courseDetailsFragment.viewModel as CourseDetailViewModel
                    // If the UI model has a current session, the first item that is a
                    // CourseSessionItem in state NEXT is opened. If none matches or items is null,
                    // the course is started instead. A null uiModel or current session also starts
                    // the course.
                    model.uiModel?.currentSession?.let {
                        model.uiModel?.items
                            ?.firstOrNull { session -> session is CourseSessionItem && session.state == SessionState.NEXT }
                            ?.let { session -> model.onItemClicked(session as CourseSessionItem) }
                            ?: model.startCourse()
                    } ?: model.startCourse()
                }
            }
            14 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val shareParams = (item as ShareRequestParams)
                    (holder.listener as CourseDetailsCallbacks).dispatch(shareParams)
                }
            }
            15 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val podcastHeader = (item as PodcastHeaderItem)
                    holder.listener.onItemClick(podcastHeader)
                }
            }
            16 -> {
                run {
                    // Kinds 16 and 17 take a FeedViewHolder whose listener must be an
                    // ItemEventRouter.
                    val holder = (owner as FeedViewHolder)
                    val announcement = (item as Announcement)
                    (holder.listener as ItemEventRouter).showAnnouncement(announcement)
                }
            }
            17 -> {
                run {
                    val holder = (owner as FeedViewHolder)
                    val shareParams = (item as ShareRequestParams)
                    (holder.listener as ItemEventRouter).dispatch(shareParams)
                }
            }
            18 -> {
                run {
                    // Kind 18 handles the same MCButton type as kind 7, but through
                    // ForYouViewModel.openButtonLink with true as the second argument.
                    val forYouFragment = (owner as ForYouFragment)
                    val button = (item as MCButton)
                    (forYouFragment.viewModel as ForYouViewModel).openButtonLink(button, true)
                }
            }
            19 -> {
                run {
                    // Unlike the other kinds, owner here is the listener itself rather than a
                    // holder carrying one.
                    val listener = (owner as ItemListener)
                    val obj = (item as DailyMomentItem<*>)
                    listener.onItemClick(obj)
                }
            }
            20 -> {
                run {
                    owner as ForYouViewHolder
                    // The played-item type of this row is never instantiated, so the click always fails.
                    throw NullPointerException()
                }
            }
            23 -> {
                run {
                    owner as ForYouViewHolder
                    // The meditation type of this row is never instantiated, so the click always fails.
                    throw NullPointerException()
                }
            }
            25 -> {
                run {
                    // Kind 25 handles the same DailyMomentItem as kind 19, but through the
                    // holder's ForYouItemListener.
                    val holder = (owner as ForYouViewHolder)
                    val moment = (item as DailyMomentItem<*>)
                    (holder.listener as ForYouItemListener).onItemClick(moment)
                }
            }
            26 -> {
                run {
                    val homeActivity = (owner as HomeActivity)
                    val binding = (item as DailyQuoteBinding)
                    val splashViewModel = homeActivity.splashScreenViewModel
                    // This callback wraps the quote binding. It is called with true before sharing
                    // and is then passed on inside a LoadingStateCallback.
                    val loadingListener = MultiCaseCallback(binding, 15)
                    val quote = splashViewModel.dailyQuote.getValue()
                    // While no daily quote has loaded, the click does nothing at all, not even
                    // analytics.
                    if (quote != null) {
                        loadingListener.invoke(true)
                        val splashView = splashViewModel.view
                        // With no attached view the share is skipped, but the callback has already
                        // received true and the tap is still tracked.
                        if (splashView != null) {
                            val loadingCallback = LoadingStateCallback(loadingListener, 18)
                            (splashView as HomeScreen).shareQuote(
                                QuoteShareParams(
                                    quote.quoteId,
                                    quote.sharePreview,
                                    loadingCallback
                                )
                            )
                        }
                        val analyticsContext: u3_2 = splashViewModel.screenContext
                        val pageName = (analyticsContext.a as AnalyticsPage).pageName
                        val screen = AnalyticsScreen.OB_LOGIN
                        // The tap is tracked with the page name, a version that is null when the
                        // origin is absent, an empty third argument and the fixed label
                        // "daily_quote.share".
                        val origin = (analyticsContext.g as AnalyticsOrigin?)?.version
                        (splashViewModel.analytics as MCAppAnalytics).trackButtonTapped(
                            pageName,
                            origin,
                            "",
                            "daily_quote.share"
                        )
                    }
                }
            }
            27 -> {
                run {
                    val homeActivity = (owner as HomeActivity)
                    val binding = (item as OfflineBannerBinding)
                    val navigator = (homeActivity.navigator as AppNavigator)
                    // The deep link is the source string of the offline-library screen's regex
                    // pattern.
                    val link = DeepLinkScreen.OFFLINE_LIBRARY.pattern.pattern()
                    DeepLinkNavigator.openDeepLink(navigator, link)
                    // The hint text is hidden only after openDeepLink has returned.
                    binding.hintText.visibility = View.GONE
                }
            }
            28 -> {
                run {
                    val holder = (owner as ItemViewHolder)
                    val entry = (item as PlaylistEntryItem)
                    val shareHandler: ShareHandler = (holder.listener as ContentItemListener)
                    val shareType = ShareType.SINGLE
                    val str1 = entry.id
                    val str2 = entry.locked
                    // The image URL is the first variant's label. It is null when source or
                    // variants is null or the list is empty.
                    val imageUrl = entry.source?.variants?.getOrNull(0)?.label
                    val playable = entry.upgradeTo
                    val moduleName = entry.moduleName
                    val p = entry.metadata
                    // Arguments are positional: share type SINGLE, id, locked, metadata, two
                    // nulls, image URL, module name, a null, then upgradeTo.
                    val shareParams = ShareRequestParams(
                        shareType,
                        str1,
                        str2,
                        p,
                        null,
                        null,
                        imageUrl,
                        moduleName,
                        null,
                        playable
                    )
                    shareHandler.dispatch(shareParams)
                }
            }
            else -> {
                // Every kind without its own branch, for example 21, 22, 24 or any value above 28,
                // ends here and treats item as an MCButton for a podcast holder.
                run {
                    val holder = (owner as ItemViewHolder)
                    val mCButton = (item as MCButton)
                    val callbacks = (holder.listener as PodcastCallbacks)
                    val link = mCButton.link
                    val podcastViewModel = callbacks.fragment.viewModel as PodcastViewModel
                    // With link "abc" the result is the URL_LINK pattern source followed by
                    // "?type=", the string form of LinkType.INTERNAL and "&link=abc".
                    val deepLink = DeepLinkScreen.URL_LINK.pattern.pattern() + "?type=" + LinkType.INTERNAL + "&link=" + link
                    val podcastView = podcastViewModel.masterCommListener
                    // No navigation happens when the podcast view model has no listener attached.
                    if (podcastView != null) {
                        DeepLinkNavigator.openDeepLink(podcastView as AppNavigator, deepLink)
                    }
                }
            }
        }
    }
}
