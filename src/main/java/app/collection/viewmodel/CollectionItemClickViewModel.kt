/*
 * Turns clicks on feed and collection items into navigation, playback and analytics for an
 * abstract view model that screens extend. onItemClicked picks a branch by the item's runtime
 * type, in the order the when lists them, and passes the chosen action to the host MainViewModel
 * reached through masterCommListener. When that listener is null, navigation is skipped but
 * several branches still send analytics. A click parked with setPendingItem is replayed once by
 * setupComponents. Meanwhile init keeps collecting data-state updates and forwards each one to the
 * subclass's onDataStateUpdated.
 */
package app.collection.viewmodel

import androidx.lifecycle.viewModelScope
import app.article.ArticleParams
import app.items2.ArticleItem
import app.cards.SessionCardItem
import app.checkin.DailyCheckInSession
import app.coroutine3.DataStateValueUseCase
import app.course.items.CourseSessionItem
import app.course.items.SessionState
import app.deeplink.DeepLinkScreen
import app.parcel.CourseProgram
import app.favourites.BundleFavouriteParams
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.favourites.SingleFavouriteParams
import app.feed.FeedItem
import app.format.AnalyticsHelper
import app.fragment.FragmentUtils
import app.history.HistoryDateItem
import app.home.MainViewModel
import app.items.AnnouncementItem
import app.items.PrivoBexBSTeacherItem
import app.items.PrivoBexTeacherItem
import app.items2.BaseCollectionItem
import app.items2.ArticleContentItem
import app.items2.ContentDetailsItem
import app.items2.ContentType
import app.items2.CourseItem
import app.items2.FeatureItem
import app.items2.FeedPlaylistItem
import app.items2.FeelingCheckInItem
import app.items2.HeaderItem
import app.podcast2.PodcastItem
import app.items2.PosterItem
import app.items2.ProfileItem
import app.items2.QuickLinkItem
import app.items2.SeeAllItem
import app.items2.TeacherCardItem
import app.items2.UIInProgressCourseItem
import app.items2.UITopicItem
import items.NextSession
import logging.Logger2 as Logger
import app.mapper.UiModelMapperFactory
import app.model3.Playback
import app.model3.PlaybackCollection
import app.moments.MomentItem
import app.navigation.CourseNavigation
import app.parcel.AnalyticsScreen
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.playlist2.PlaylistEntryItem
import app.playlist2.PlaylistItem
import app.session.ReferringPageInfo
import app.sharing.BaseShareParams
import app.sharing.ShareRequestParams
import app.ui.SnackbarHelper
import usecase.session.SessionKey as FetchNextSessionParams
import usecase.session.FetchNextSessionUseCase
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import kotlinx.coroutines.launch
import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import workflow.WorkflowViewModel
import app.imageload.singleToPlayback
import app.model.ItemPayload
import app.result.MCResult
import app.usecase.subscribe
import com.daltetia.android.domain.usecase.common.MCSingle
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Subclasses must implement onDataStateUpdated, which runs on every data-state emission. The
 * favourite use cases are only called from the two toggle methods. fetchNextSessionUseCase is
 * shared by every in-progress-course click and is disposed when the view model is cleared.
 */
abstract class CollectionItemClickViewModel(
    logger: Logger,
    analytics: Analytics,
    val uiModelMapperFactory: UiModelMapperFactory,
    private val fetchNextSessionUseCase: FetchNextSessionUseCase,
    private val stringResources: StringResources,
    private val dataStateFlowUseCase: DataStateValueUseCase,
    private val setFavouriteUseCase: SetFavouriteUseCase,
    private val setBundleFavouriteUseCase: SetBundleFavouriteUseCase,
) : WorkflowViewModel(logger, analytics) {

    /**
     * The two helpers take the view model explicitly, one as the extension receiver and one as a
     * parameter. They therefore reach its pageInfo, logger and masterCommListener from outside an
     * instance.
     */
    companion object {
        const val TAG = "CollectionItemClickViewModel"

        /**
         * Playback is handed to the host with a null second argument. The SINGLE_SELECTED event is
         * tracked afterwards even when no host is attached, so analytics and playback can diverge.
         */
        fun CollectionItemClickViewModel.openSingleItem(
            id: String,
            playback: Playback,
            type: String,
            title: String,
            collectionMetadata: CollectionMetadata
        ) {
            (masterCommListener as MainViewModel?)?.apply {
                (this as MainViewModel).handlePlayback(playback, null)
            }
            trackSingleSelected(id, title, collectionMetadata, type)
        }

        /**
         * The next session of the collection item [itemId] (at [position]) opens: decision: as its
         * details screen, where the host plays it (no playback of it is at hand here).
         */
        fun playSession(
            vm: CollectionItemClickViewModel, itemId: String, session: NextSession.Session,
            position: Int, title: String, collectionMetadata: CollectionMetadata
        ) {
            // The page's ScreenType supplies the name and id of the page that opened the details
            // screen. The page version is optional and becomes null when missing.
            vm.logger.debug(TAG, "playSession - item: $itemId; position: $position; session: ${session.id}")
            // The session's premium flag is passed in the lock position of openContentDetails. The
            // upgrade target and description slots stay null here.
            val screenType = vm.pageInfo.a as ScreenType
            (vm.masterCommListener as MainViewModel?)?.openContentDetails(
                session.id, title, "SESSION", collectionMetadata, screenType.name, screenType.id,
                (vm.pageInfo.g as PageVersion?)?.version, session.isPremium, null, null
            )
        }
    }

    /**
     * Exposes the injected string resources, so subclasses and callers can format text through the
     * same instance.
     */
    val stringProvider: StringResources get() = stringResources

    /** Ids of the items the user went on from (their next session or item was opened). */
    val playedItemIds = mutableSetOf<String>()

    /**
     * Adding an id that is already present leaves the set unchanged, so repeated calls for one
     * item are harmless.
     */
    fun markPlayed(item: FeedItem) { playedItemIds += item.id }

    /** Opens [item] as a click on it does. */
    fun openItem(item: FeedItem) = onItemClicked(item)

    /**
     * Holds at most one item. A later setPendingItem call replaces an earlier one that has not yet
     * been replayed.
     */
    private var pendingItem: FeedItem? = null
    private var isProcessing = false

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared. Every
     * emission, whatever its value, triggers onDataStateUpdated.
     */
    init {
        logger.debug(TAG, "start listenToDataStateFlowUpdates")
        viewModelScope.launch {
            dataStateFlowUseCase(Unit).collect { onDataStateUpdated() }
        }
    }


    /**
     * Passes the announcement's deeplink to SnackbarHelper with the host as context. Nothing
     * happens when no host is attached.
     */
    fun showAnnouncement(
        announcement: AnnouncementItem
    ) {
        (masterCommListener as MainViewModel?)?.run {
            SnackbarHelper.showSnackbar(
                this,
                announcement.deeplink
            )
        }
    }

    /**
     * The revert callback receives the opposite of the requested state; for example, a failed
     * request to set favourite true calls onRevert(false). It fires only when the use case returns
     * a non-null result whose error is non-null. A null result leaves the UI as it is.
     */
    fun toggleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        logger.debug(TAG, "onFavouriteToggled - isFavourite: ${params.favourite}")

        viewModelScope.launch {
            setBundleFavouriteUseCase(params)?.error?.let { onRevert(!params.favourite) }
        }
    }

    /**
     * Follows the same revert rule as toggleFavourite, but sends single-item params through
     * setFavouriteUseCase.
     */
    fun toggleBundleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        logger.debug(TAG, "onFavouriteToggled - isFavourite: ${params.favourite}")

        viewModelScope.launch {
            setFavouriteUseCase(params)?.error?.let { onRevert(!params.favourite) }
        }
    }

    /**
     * Forwards a share request to the host's onShareRequested, copying each field of the request
     * into BaseShareParams. In the built referring page, a null content id or collection id
     * becomes an empty string.
     */
    open fun dispatchPlayback(params: ShareRequestParams) {
        (masterCommListener as MainViewModel?)?.run {
            // Without an explicit referring page, build one from the current page and the shared content
            val referringPageInfo = params.subscriptionProperties ?: ReferringPageInfo(
                pageInfo.d as String,
                params.type.name,
                params.id ?: "",
                params.collectionMetadata?.id ?: ""
            )
            (this as MainViewModel).onShareRequested(
                BaseShareParams(
                    params.type,
                    params.id,
                    params.isLocked,
                    referringPageInfo,
                    params.shareSuccessListener,
                    params.variantLabel,
                    params.overrideTitle,
                    params.overrideShareLink,
                    params.upgradeTo
                )
            )
        }
    }

    /**
     * Only the first matching branch runs, so a type tested earlier takes precedence over a
     * broader one tested later; for example, specific item types are tested before the
     * BaseCollectionItem branch. An item that matches no branch is only logged.
     */
    open fun onItemClicked(uiItem: FeedItem) {

        logger.debug(
            TAG,
            "uiItem clicked (CollectionItemClickedViewModel) - type: ${uiItem::class.java.simpleName}; id: ${uiItem.id}"
        )

        when {
            uiItem is SeeAllItem -> {
                // The source is the page's ScreenType id. The button message is the preview's
                // title resource formatted with no arguments, or an empty string when the screen
                // has no title resource.
                val source = (pageInfo.a as ScreenType).id
                val type = AnalyticsScreen.CHECK_IN_HISTORY_PREVIEW_SEE_ALL
                val message = type.titleRes?.let { stringResources.getFormattedString(arrayOf(), it) }
                val event = "check_in_history_preview.see_all"

                AnalyticsHelper.trackButtonClick(
                    analytics,
                    source,
                    message ?: "",
                    event,
                )

                (masterCommListener as MainViewModel?)?.run {
                    (this as MainViewModel).openHistory()
                }
            }

            uiItem is HistoryDateItem -> {
                // ConcurrentHashMap rejects null values, so the date is formatted or replaced by
                // an empty string before it is put. page_version is added only when a version
                // exists. This branch only tracks the event and does not navigate.
                val params = ConcurrentHashMap<String, Any?>().apply {
                    put("date", uiItem.date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) } ?: "")
                    put("page_name", (pageInfo.a as ScreenType).name)
                    put("page_id", (pageInfo.a as ScreenType).id)
                    (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
                }
                AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.HISTORY_DATE_SELECTED, params)
            }

            uiItem is FeelingCheckInItem -> {
                // Only the five scale points 1, 3, 5, 7 and 10 map to an analytics screen. Any
                // other value skips the button-click event, but the question sheet below still
                // opens.
                val type = when (uiItem.feeling) {
                    1 -> AnalyticsScreen.CHECK_IN_FEELING_1
                    3 -> AnalyticsScreen.CHECK_IN_FEELING_3
                    5 -> AnalyticsScreen.CHECK_IN_FEELING_5
                    7 -> AnalyticsScreen.CHECK_IN_FEELING_7
                    10 -> AnalyticsScreen.CHECK_IN_FEELING_10
                    else -> null
                }

                type?.let {
                    val source = (pageInfo.a as ScreenType).id
                    val message =
                        type.titleRes?.let { resId -> stringResources.getFormattedString(arrayOf(), resId) }
                    val event = type.value

                    AnalyticsHelper.trackButtonClick(
                        analytics,
                        source,
                        message ?: "",
                        event,
                    )
                }

                (masterCommListener as MainViewModel?)?.run {

                    // The feeling picks which question the check-in sheet starts on. For example,
                    // feeling 7 starts on "qn-emotional-state-higher". Feeling 4 falls back to
                    // "qn-feeling-alt", and its answer map still carries "4" under
                    // "qn-feeling-alt-scale".
                    val track = when (uiItem.feeling) {
                        1 -> "qn-emotional-state-lowest"
                        3 -> "qn-emotional-state-lower"
                        5 -> "qn-emotional-state-neutral"
                        7 -> "qn-emotional-state-higher"
                        10 -> "qn-emotional-state-highest"
                        else -> "qn-feeling-alt"
                    }

                    (this as MainViewModel).onQuestionSheetRequested(
                        DailyCheckInSession(
                            id = "daily-checkin",
                            metadata = CollectionMetadata(),
                            questionId = track,
                            answerTexts = mapOf("qn-feeling-alt-scale" to uiItem.feeling.toString()),
                        )
                    )

                }
            }

            uiItem is QuickLinkItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, uiItem.deepLink)
                }
            }

            uiItem is AnnouncementItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, uiItem.deeplink)
                }
            }

            // Only entries that are PlaylistEntryItem with a non-null source become playbacks.
            // Other entries are dropped, so the collection can hold fewer playbacks than the
            // playlist has items, or none at all.
            uiItem is PlaylistItem -> {
                val playbacks = uiItem.items
                    .filterIsInstance<PlaylistEntryItem>()
                    .mapNotNull { it.source }
                val collection = PlaybackCollection(
                    uiItem.position,
                    uiItem.title,
                    uiItem.playlistAuthor,
                    uiItem.coverImage,
                    uiItem.id,
                    playbacks
                )
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.playCollection(this, collection)
                }
            }

            // When the card carries a playback, it plays directly. Otherwise the card's deeplink
            // is passed to SnackbarHelper instead.
            uiItem is SessionCardItem -> {
                val playback = uiItem.playback
                if (playback != null) {
                    (masterCommListener as MainViewModel?)?.run {
                        (this as MainViewModel).handlePlayback(playback, null)
                    }
                } else {
                    (masterCommListener as MainViewModel?)?.run {
                        SnackbarHelper.showSnackbar(this, uiItem.deeplink)
                    }
                }
            }

            uiItem is MomentItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    // Moments open their details screen with the fixed type "MOMENT". The upgrade
                    // target comes from the moment's playback, when it has one.
                    val screenType = pageInfo.a as ScreenType
                    (this as MainViewModel).openContentDetails(
                        uiItem.id,
                        uiItem.title,
                        "MOMENT",
                        uiItem.collectionMetadata,
                        screenType.name,
                        screenType.id,
                        (pageInfo.g as PageVersion?)?.version,
                        uiItem.isLocked,
                        uiItem.playback?.upgradeTo,
                        null
                    )
                }
            }

            // An empty deeplink is rebuilt from the podcast deep-link pattern's text by replacing
            // each literal "(.*)" group with the item id. A non-empty deeplink is used unchanged.
            uiItem is PodcastItem -> {
                var deeplink = uiItem.deeplink
                if (deeplink.isEmpty()) {
                    deeplink = DeepLinkScreen.PODCAST.pattern.pattern().replace("(.*)", uiItem.id)
                }
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, deeplink)
                }
            }

            // Uses the same fallback as the podcast branch, built from the playlist deep-link
            // pattern.
            uiItem is FeedPlaylistItem -> {
                var deeplink = uiItem.deeplink
                if (deeplink.isEmpty()) {
                    deeplink = DeepLinkScreen.PLAYLIST.pattern.pattern().replace("(.*)", uiItem.id)
                }
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, deeplink)
                }
            }

            uiItem is PosterItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, uiItem.deepLink)
                }
            }

            // Within this branch, ArticleContentItem is tested first, then ContentDetailsItem,
            // then the generic path. Only the generic path consults the item's state, content type
            // and view type.
            uiItem is BaseCollectionItem -> {
                if (uiItem is ArticleContentItem) {
                    (masterCommListener as MainViewModel?)?.run {
                        (this as MainViewModel).openArticle(
                            ArticleParams(uiItem.id, uiItem.articleUrl, uiItem.collectionMetadata.id)
                        )
                    }
                } else if (uiItem is ContentDetailsItem) {
                    (masterCommListener as MainViewModel?)?.run {
                        val screenType = pageInfo.a as ScreenType
                        (this as MainViewModel).openContentDetails(
                            uiItem.id,
                            uiItem.title,
                            uiItem.type,
                            uiItem.collectionMetadata,
                            screenType.name,
                            screenType.id,
                            (pageInfo.g as PageVersion?)?.version,
                            uiItem.isLocked,
                            uiItem.upgradeTo,
                            uiItem.description
                        )
                    }
                } else {
                    // A non-null state means the item can play at once. It is handed to
                    // openSingleItem, which plays it and tracks SINGLE_SELECTED; none of the
                    // navigation checks below run.
                    val playback = uiItem.getState()
                    if (playback != null) {
                        openSingleItem(uiItem.id, playback, uiItem.type, uiItem.title, uiItem.collectionMetadata)
                    } else {
                        val contentType = ContentType.from(uiItem.type)
                        val articleItemType = ArticleItem.ARTICLE_TYPE_ID
                        val collectionMetadata = uiItem.collectionMetadata

                        // Article cards with an article URL open in the article reader
                        if (uiItem.viewType == articleItemType && contentType == ContentType.ARTICLE) {
                            // The web link is read only when the item really is an ArticleItem.
                            // Any other class gives null and falls through to the deeplink rules.
                            val articleUrl = (uiItem as? ArticleItem)?.webLink
                            if (articleUrl != null && !articleUrl.isBlank()) {
                                (masterCommListener as MainViewModel?)?.run {
                                    (this as MainViewModel).openArticle(
                                        ArticleParams(uiItem.id, articleUrl, collectionMetadata.id)
                                    )
                                }
                                // This leaves onItemClicked at once, so the deeplink and details
                                // checks below never run for an article that opened in the reader.
                                return
                            }
                        }

                        val deeplink = uiItem.deeplink
                        val title = uiItem.title
                        // These checks are ordered. For example, a COURSE item of article view
                        // type with a non-blank deeplink is sent to its deeplink here, because
                        // COURSE is not in the excluded list. A MUSIC item with the same view type
                        // and deeplink skips this branch and opens content details.
                        if (uiItem.viewType == articleItemType && !deeplink.isBlank() &&
                            contentType != ContentType.GUIDED && contentType != ContentType.MUSIC &&
                            contentType != ContentType.SOUND && contentType != ContentType.TALK &&
                            contentType != ContentType.ROUTINE && contentType != ContentType.MOMENT
                        ) {
                            (masterCommListener as MainViewModel?)?.run {
                                SnackbarHelper.showSnackbar(this, deeplink)
                            }
                            trackCollectionItemSelected(uiItem.id, title, collectionMetadata)
                        } else if (contentType != ContentType.COURSE && contentType != ContentType.BUNDLE) {
                            (masterCommListener as MainViewModel?)?.run {
                                val screenType = pageInfo.a as ScreenType
                                (this as MainViewModel).openContentDetails(
                                    uiItem.id,
                                    uiItem.title,
                                    uiItem.type,
                                    uiItem.collectionMetadata,
                                    screenType.name,
                                    screenType.id,
                                    (pageInfo.g as PageVersion?)?.version,
                                    uiItem.isLocked,
                                    uiItem.upgradeTo,
                                    uiItem.description
                                )
                            }
                        } else if (!deeplink.isBlank()) {
                            (masterCommListener as MainViewModel?)?.run {
                                SnackbarHelper.showSnackbar(this, deeplink)
                            }
                            trackCollectionItemSelected(uiItem.id, title, collectionMetadata)
                        } else {
                            (masterCommListener as MainViewModel?)?.run {
                                val screenType = pageInfo.a as ScreenType
                                (this as MainViewModel).openCourseDetails(
                                    uiItem.id,
                                    uiItem.title,
                                    uiItem.type,
                                    uiItem.collectionMetadata,
                                    screenType.name,
                                    screenType.id,
                                    (pageInfo.g as PageVersion?)?.version
                                )
                            }
                        }
                    }
                }
            }

            // The topic's deeplink is passed to SnackbarHelper. The selection is tracked even when
            // no host is attached.
            uiItem is UITopicItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, uiItem.deepLink)
                }
                trackCollectionItemSelected(uiItem.id, uiItem.title, uiItem.collectionMetadata)
            }

            // A non-blank deeplink takes priority and is tracked. Without one, the course opens
            // through CourseNavigation and no selection event is sent.
            uiItem is CourseItem -> {
                val deeplink = uiItem.deeplink
                if (!deeplink.isBlank()) {
                    (masterCommListener as MainViewModel?)?.run {
                        SnackbarHelper.showSnackbar(this, deeplink)
                    }
                    trackCollectionItemSelected(uiItem.id, uiItem.title, uiItem.collectionMetadata)
                } else {
                    (masterCommListener as MainViewModel?)?.run {
                        val screenType = pageInfo.a as ScreenType
                        CourseNavigation.openCourse(
                            this,
                            uiItem.id,
                            uiItem.title,
                            uiItem.type,
                            uiItem.collectionMetadata,
                            screenType.name,
                            screenType.id
                        )
                    }
                }
            }

            // Feature and header items follow the same pattern: their deeplink goes to
            // SnackbarHelper, then COLLECTION_ITEM_SELECTED is tracked with the item's own id,
            // title and collection.
            uiItem is FeatureItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, uiItem.deepLink)
                }
                trackCollectionItemSelected(uiItem.id, uiItem.title, uiItem.collectionMetadata)
            }

            uiItem is HeaderItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, uiItem.deeplink)
                }
                trackCollectionItemSelected(uiItem.id, uiItem.title, uiItem.collectionMetadata)
            }

            // The profile row's link is its pattern's text; it has no title or collection.
            uiItem is ProfileItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    SnackbarHelper.showSnackbar(this, uiItem.pattern)
                }
                // The event is sent with an empty title and a default CollectionMetadata, so its
                // collection fields come from that default.
                trackCollectionItemSelected(uiItem.id, "", CollectionMetadata())
            }

            // The loading state is raised before the fetch starts and is cleared in onNextSession
            // whatever the result. If no host is attached when the click happens, loading is never
            // raised, but the fetch still runs.
            uiItem is UIInProgressCourseItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    (this as MainViewModel).setLoading(true)
                }
                // Clearing loading comes before the playback check, so a null result, such as a
                // failed fetch or a non-single payload, still ends the loading state without
                // playing anything.
                val onNextSession: (Playback?) -> Unit = { nextPlayback ->
                    (masterCommListener as MainViewModel?)?.run {
                        (this as MainViewModel).setLoading(false)
                        nextPlayback?.let { handlePlayback(it, null) }
                    }
                }
                // The item's type string is mapped to MCMixedResultType, and the item id and that
                // type together form the key the next session is fetched by.
                val type = MCMixedResultType.from(uiItem.type)
                val params = FetchNextSessionParams(uiItem.id, type)
                // Runs until done or until fetchNextSessionUseCase is disposed in onCleared. A next
                // single plays from the item's source and collection; a next course session has no
                // playback here.
                fetchNextSessionUseCase.subscribe({ result ->
                    val single = ((result as MCResult?)?.success as ItemPayload?)?.payload as? MCSingle
                    // The result is unwrapped step by step: MCResult, then its success payload as
                    // ItemPayload, then that payload as MCSingle. Any null or mismatch along the
                    // way passes null to onNextSession.
                    onNextSession(single?.let { singleToPlayback(it, uiItem.singleSource, uiItem.collectionMetadata) })
                }, params)
            }

            // Both teacher item kinds open the teacher by its feed id and send no selection event.
            uiItem is PrivoBexTeacherItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    AnalyticsHelper.openTeacher(this, uiItem.feedId)
                }
            }

            uiItem is PrivoBexBSTeacherItem -> {
                (masterCommListener as MainViewModel?)?.run {
                    AnalyticsHelper.openTeacher(this, uiItem.feedId)
                }
            }

            // A non-blank deeplink wins, and otherwise the teacher opens by feed id. In both cases
            // the selection is tracked with the card's itemId rather than its id.
            uiItem is TeacherCardItem -> {
                val deeplink = uiItem.deeplink
                if (!deeplink.isBlank()) {
                    (masterCommListener as MainViewModel?)?.run {
                        SnackbarHelper.showSnackbar(this, deeplink)
                    }
                } else {
                    (masterCommListener as MainViewModel?)?.run {
                        AnalyticsHelper.openTeacher(this, uiItem.feedId)
                    }
                }
                trackCollectionItemSelected(uiItem.itemId, uiItem.title, uiItem.collectionMetadata)
            }

            uiItem is CourseSessionItem -> {
                val session = uiItem.session
                // A locked session shows the upgrade flow. Its referring page uses the type
                // "COURSE", the session as the content id and the course's collection id. An
                // unlocked session opens directly through the host.
                if (uiItem.state == SessionState.LOCKED) {
                    val collectionId = uiItem.courseMetadata.collectionMetadata.id
                    val sessionId = session
                    val upgradeInfo = CourseProgram.COURSE
                    val upgradeTo = uiItem.upgradeTo
                    (masterCommListener as MainViewModel?)?.run {
                        FragmentUtils.showUpgrade(
                            this,
                            referringPageInfo = ReferringPageInfo(pageInfo.d as String, "COURSE", sessionId, collectionId),
                            upgradeInfo = upgradeInfo,
                            upgradeTo = upgradeTo
                        )
                    }
                } else {
                    (masterCommListener as MainViewModel?)?.run {
                        (this as MainViewModel).openCourseSession(uiItem.id, uiItem.courseMetadata, session)
                    }
                }
                // The selection is tracked for locked and unlocked sessions alike, using the item
                // id and the course's collection metadata.
                trackCourseSessionSelected(uiItem.id, uiItem.title, uiItem.courseMetadata.collectionMetadata)
            }
        }
    }

    /**
     * Every value is put directly, so each must be non-null, because ConcurrentHashMap rejects
     * null values. Only page_version is optional and is added when a page version exists.
     */
    fun trackSingleSelected(
        id: String,
        title: String,
        collectionMetadata: CollectionMetadata,
        type: String,
    ) {
        AnalyticsHelper.trackEvent(
            analytics,
            AnalyticsEvent.SINGLE_SELECTED,
            ConcurrentHashMap<String, Any?>().apply {
                put("single_id", id)
                put("single_type", type)
                put("single_title", title)
                put("collection_id", collectionMetadata.id)
                put("collection_title", collectionMetadata.title)
                put("collection_index", collectionMetadata.index)
                put("item_index", collectionMetadata.itemIndex)
                put("page_name", (pageInfo.a as ScreenType).name)
                put("page_id", (pageInfo.a as ScreenType).id)
                (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
            }
        )
    }

    /**
     * The event carries both collection fields and item fields. feed_id and page_version are added
     * only when present. The other values must be non-null, because ConcurrentHashMap rejects
     * nulls.
     */
    fun trackCollectionItemSelected(id: String, title: String, item: CollectionMetadata) {
        val params = ConcurrentHashMap<String, Any?>().apply {
            put("collection_id", item.id)
            item.feedId?.let { put("feed_id", it) }
            put("collection_title", item.title)
            put("collection_index", item.index)
            put("item_index", item.itemIndex)
            put("page_name", (pageInfo.a as ScreenType).name)
            put("page_id", (pageInfo.a as ScreenType).id)
            (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
            put("item_id", id)
            put("item_title", title)
            // item_type is always the constant "FEATURE", whatever kind of item was clicked, so
            // events from topics, courses, headers, teachers and profiles all report this type.
            put("item_type", "FEATURE")

        }

        AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.COLLECTION_ITEM_SELECTED, params)
    }

    /**
     * Builds the COURSE_SESSION_SELECTED event from the session's id and title plus the course's
     * collection metadata and the page fields. The same non-null rule applies to each value put
     * directly.
     */
    fun trackCourseSessionSelected(
        id: String,
        title: String,
        collectionMetadata: CollectionMetadata
    ) {

        val params = ConcurrentHashMap<String, Any?>().apply {
            put("session_id", id)
            put("session_title", title)
            put("collection_id", collectionMetadata.id)
            put("collection_title", collectionMetadata.title)
            put("collection_index", collectionMetadata.index)
            put("item_index", collectionMetadata.itemIndex)
            put("page_name", (pageInfo.a as ScreenType).name)
            put("page_id", (pageInfo.a as ScreenType).id)
            (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
        }

        AnalyticsHelper.trackEvent(analytics, AnalyticsEvent.COURSE_SESSION_SELECTED, params)
    }

    /**
     * Passing null clears the parked item. setupComponents does this before replaying it.
     */
    fun setPendingItem(item: FeedItem?) {
        pendingItem = item

        logger.debug(TAG, "set pending item: $item")
    }

    override fun setupComponents() {
        logger.debug(TAG, "process pending item: $pendingItem")
        // The item is cleared before onItemClicked runs, so a later setupComponents call does not
        // replay it a second time. If onItemClicked parks a new item, that new item is kept.
        pendingItem?.let {
            setPendingItem(null)
            onItemClicked(it)
        }
    }

    override fun onCleared() {
        // Disposing the shared fetch use case first stops any next-session request that is still
        // running, so its callback cannot reach the host after the view model is cleared.
        fetchNextSessionUseCase.dispose()
        super.onCleared()
    }

    /**
     * Called from the collector started in init once for each data-state emission. Subclasses
     * decide what to reload or redraw.
     */
    abstract fun onDataStateUpdated()
}
