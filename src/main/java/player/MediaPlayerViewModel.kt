/*
 * Drives a playlist player screen. setupComponents reads the playlist from the host view, gathers
 * every item's variants onto the first item and makes that item the current media. processMedia
 * then flattens its chapters and posts the chapter to play. Playback moves on through
 * onPlayerStateChanged, onChapterCompleted and onAllChaptersEnded: first chapter by chapter within
 * a variant, then variant by variant, and it starts again from the beginning while a sleep timer
 * is running. State is shared through LiveData and flows that the view observes, and through
 * currentVariantIndex and currentChapterIndex, which many methods read and write on the main
 * thread.
 */
package player

import android.net.Uri
import app.coroutine2.GetAmbientSoundVolume as GetAmbientSoundVolumeUseCase
import app.coroutine2.GetInMemoryAmbientSounds
import android.content.res.Configuration
import androidx.appcompat.widget.u3_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.o0
import androidx.lifecycle.viewModelScope
import workflow.WorkflowViewModel
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCSingleType
import app.items2.ContentType
import app.resources.ResourcesHolder as DeviceConfiguration
import display.DisplayInfo
import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import app.favourites.SetFavouriteUseCase
import app.ui.SnackbarHelper
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.base.FunctionObserver
import logging.Logger2 as Logger
import app.render.MediaSource
import app.analytics.media.MediaAnalyticsTracker
import app.analytics.media.MediaPlayerAnalyticsEvents
import app.talrezo.IsMediaDownloadedUseCase as IsMediaAvailableOfflineUseCase
import app.parcel.PageVersion as PageDetail
import app.parcel.PlaylistType
import app.parcel.AnalyticsScreen as PlayerEvent
import app.parcel.ScreenType
import app.model3.Collection2 as Collection
import app.model3.CollectionSummary
import app.model3.ControlViewVisibility
import app.model3.ControlViewVisibility.HiddenImmediate as ControlsEnded
import app.model3.ControlViewVisibility.Hidden as ControlsHidden
import app.model3.ControlViewVisibility.Visible as ControlsShown
import app.model3.Playback
import app.model3.Program
import app.model3.PlayerState
import app.model3.PlaylistSnapItem
import app.model3.SingleMedia
import app.coursedetails.DispatchingObserver
import player.PlaylistPlayerCallbacks as MediaPlayerView
import playerview.UpgradeNavigationArgs
import app.splash.ContentDelegate
import app.recommendations.FetchRecommendationsUseCase
import app.session.ReferringPageInfo
import content.model.ShareType
import app.sharing.MediaShareParams
import app.sharing.BaseShareParams
import app.sharing.Refreshable
import app.wrap.StringResources
import app.subtitles.usecase.GetSubtitlesToggledOnUseCase
import app.subtitles.usecase.SetSubtitlesToggledOnUseCase
import app.theme2.ThemeProvider
import playback.ChapterPositions

/**
 * Holds playback position, chapter and variant indices, timers and UI state for one playlist
 * player screen, and talks to the screen only through the nullable host view.
 */
class MediaPlayerViewModel(
    logger: Logger,
    analytics: Analytics,
    val setFavouriteUseCase: SetFavouriteUseCase,
    val mediaPlayerAnalyticsEvents: MediaPlayerAnalyticsEvents,
    val themeProvider: ThemeProvider,
    val recommendationsUseCase: FetchRecommendationsUseCase,
    val stringResources: StringResources,
    val deviceConfiguration: DeviceConfiguration,
    val fetchSelectedAmbientSoundUseCase: GetInMemoryAmbientSounds,
    val getAmbientSoundVolumeUseCase: GetAmbientSoundVolumeUseCase,
    val getSubtitlesToggleUseCase: GetSubtitlesToggledOnUseCase,
    val setSubtitlesToggleUseCase: SetSubtitlesToggledOnUseCase,
    val displayInfo: DisplayInfo,
    val isMediaAvailableOfflineUseCaseCF: IsMediaAvailableOfflineUseCase,
) : WorkflowViewModel(logger, analytics) {
    /**
     * Log tag passed to every logger call in this class.
     */
    val TAG = "MediaPlayerViewModel"
    /** The screen's master (the host), in its playlist player role. */
    val view: Any? get() = masterCommListener

    /**
     * Posted by processMedia each time playback of currentMedia starts or restarts.
     */
    val currentMediaLiveData: MutableLiveData<Playback?> = MutableLiveData()
    /**
     * Written with setValue, so it must be changed on the main thread. Code off the main thread
     * must use postValue instead.
     */
    val playerStateLiveData: MutableLiveData<PlayerState?> = MutableLiveData()
    var currentPlaylist: Collection? = null
    /**
     * Playlist items that have had a chapter posted, at most one per singleId (see postChapter).
     */
    val uiPlaybackStartedList = arrayListOf<Playback>()
    @JvmField
    var currentChapterIndex: Int = 0
    /**
     * Index into currentMedia.variants. onAllChaptersEnded can raise it to variants.size, which
     * means every variant has finished.
     */
    var currentVariantIndex: Int = 0
    val controlsViewStateLiveData: MutableLiveData<ControlViewVisibility> =
        MutableLiveData()
    val controlsViewState: LiveData<ControlViewVisibility> = controlsViewStateLiveData
    /**
     * One-shot timer that runs PlayerTimerTask 4 s after the controls are shown. Every
     * showControls call cancels it and clears it first.
     */
    var controlsHideTimer: Timer? = null
    val subtitlesLiveData = MutableLiveData<Boolean>()
    val subtitles: LiveData<Boolean> = subtitlesLiveData
    /**
     * The first value is the flattened index of the first chapter of the current variant, and the
     * second is every chapter of every variant in order.
     */
    val chaptersLiveData = MutableLiveData<Pair<Int, List<SingleMedia>>>()
    val chapters: LiveData<Pair<Int, List<SingleMedia>>> = chaptersLiveData
    val playlistLiveData = MutableLiveData<Collection>()
    val playlist: LiveData<Collection> = playlistLiveData
    val chapterListLiveData = MutableLiveData<List<PlaylistSnapItem>>()
    val chapterList: LiveData<List<PlaylistSnapItem>> = chapterListLiveData
    /**
     * The chapter now playing, paired with the variant (Program) that contains it.
     */
    val currentChapterLiveData = MutableLiveData<Pair<SingleMedia, Program>>()
    val currentChapter: LiveData<Pair<SingleMedia, Program>> = currentChapterLiveData
    val ratingLiveData = MutableLiveData<Uri?>()
    /**
     * The per-chapter observer on playerStateLiveData. postChapter removes it and replaces it, so
     * only one is attached at a time.
     */
    var currentChapterListener: DispatchingObserver? = null
    val playbackSpeedLiveData = o0<Int>()

    /** The ambient sound volume (0-100) the player plays at ([playbackSpeedLiveData], observed as it): the sheet's slider posts to it. */
    @JvmField
    val ambientVolume: o0<Int> = playbackSpeedLiveData

    /** The position in the whole playlist item in ms (the seek bar's "total playback pos"). */
    val totalPlaybackPosition: Long get() = mediaPlayPositionInMs
    val chapterIndexLiveData = MutableLiveData<Int>()
    val chapterIndex: LiveData<Int> = chapterIndexLiveData
    /**
     * Non-null while a sleep timer runs. onAllChaptersEnded checks this to decide between
     * replaying and ending.
     */
    var sleepTimer: Timer? = null
    val sleepTimerActiveLiveData = MutableLiveData<Boolean>()
    val subtitlesShownLiveData = MutableLiveData<Boolean>()
    /**
     * checkStartPlayback clears this when startPlayTime is already positive.
     */
    var pendingPlayback = false
    var isPlayerReady = false
    var isLiveMinutePlayback = false
    /**
     * Set from the posted chapter's endMs in postChapter. processRatingUI uses it as the total
     * when computing the percent played.
     */
    var mediaPlaybackDuration = 0L
    /**
     * Defaults to false.
     */
    var isPendingRestoreState = false
    var isSeekInProgress = false
    /**
     * Set by setupComponents once the playlist and screen are ready. Together with
     * isStartPlaybackPending it gates checkStartPlayback.
     */
    val isUiPosted: AtomicBoolean = AtomicBoolean(false)
    var mediaPlayPositionInMs = 0L
    var initialCompletionTime: Long? = 0L
    /**
     * A state flow seeded from initialCompletionTime, so it starts at 0.
     */
    val mediaCourseInitCompletionTime = MutableStateFlow(initialCompletionTime)
    var lastMediaCompletionTime = 0L
    /**
     * Set when processRatingUI asks a phone in landscape to rotate. The next setupComponents then
     * shows the rating dialog instead of running normal setup.
     */
    var waitingForRotate = false
    var isSubtitlesOn = false
    var hasPlaybackStarted = false
    /**
     * When positive, setupComponents skips first-time setup and checkStartPlayback skips
     * processMedia. replayFromStart resets it to 0.
     */
    var startPlayTime = 0L
    val isStartPlaybackPending: AtomicBoolean = AtomicBoolean(false)
    /**
     * Label of the last started sleep timer. It is reused as the "duration" analytics property
     * when the timer stops.
     */
    var sleepTimerDuration: String = ""

    /** Whether the single plays again: [isLiveMinutePlayback] is set from the media's isAlreadyPlayed and on replay. */
    val isReplaying: Boolean get() = isLiveMinutePlayback

    /** The media analytics, under the name PlayerEventListener reads. */
    val analyticsTracker: MediaPlayerAnalyticsEvents get() = mediaPlayerAnalyticsEvents

    /** The position in the whole single ([mediaPlayPositionInMs]), in whole seconds. */
    val currentPosition: Long get() = ChapterPositions.toSeconds(mediaPlayPositionInMs)

    /** How far the chapter has played ([lastMediaCompletionTime]), in whole seconds, as DispatchingObserver's currentDuration. */
    val currentDuration: Long get() = ChapterPositions.toSeconds(lastMediaCompletionTime)

    /**
     * Marks the page as the media player screen with a playlist type. trackPlayerEvent later reads
     * the ScreenType set here back to get the screen name.
     */
    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.PLAYER_MEDIA
        screen.g = PlaylistType.PLAYLIST
    }

    override fun setupComponents() {
        // After a rotation requested by processRatingUI, this call only shows the rating dialog
        // and clears the flag, so playback is not set up again.
        if (waitingForRotate) {
            (view as MediaPlayerView?)?.onRatingRequested(ContentDelegate(this, 1))
            waitingForRotate = false
        } else {
            // First-time setup runs only while no start time is recorded. Otherwise the screen
            // keeps its existing state.
            if (startPlayTime <= 0) {
                isLiveMinutePlayback = false
                currentChapterLiveData.observeForever(FunctionObserver(PlayerStateObserver(this, 3), 14))
                playerStateLiveData.observeForever(FunctionObserver(PlayerStateObserver(this, 1), 14))
                controlsViewState.observeForever(FunctionObserver(PlayerStateObserver(this, 2), 14))
                // The playlist comes from the host's "playlist" property. A missing value or one
                // that is not a Collection leaves currentPlaylist null, and the let block below is
                // skipped.
                currentPlaylist = (view as MediaPlayerView?)?.getProperty(startTime, "playlist") as? Collection
                currentPlaylist?.let {
                    // The first playlist item carries the variants of all items
                    val allVariants = arrayListOf<Program>()
                    // For example, items with variants [A] and [B, C] give allVariants = [A, B,
                    // C], all attached to the first item.
                    it.items.forEach { mediaItem ->
                        allVariants.addAll(mediaItem.variants)
                    }
                    val singleCollection = it.items.getOrNull(0)
                    if (singleCollection != null) {
                        singleCollection.variants = allVariants
                        // The first item, now holding every variant, becomes the media that
                        // processMedia and the index logic work on.
                        currentMedia = singleCollection
                        setVariantIndex(it.count)
                    }

                    val chapterList = arrayListOf<PlaylistSnapItem>()

                    // Builds one snap item per variant, not per chapter, using the background of
                    // that variant's first chapter. A variant with no chapters gets an empty
                    // image.
                    allVariants.forEach { variant ->
                        val imageUrl = variant.chapters.getOrNull(0)?.background ?: ""
                        chapterList.add(
                            PlaylistSnapItem(
                                variant.programId,
                                imageUrl,
                            ),
                        )
                    }
                    chapterListLiveData.value = chapterList
                    playlistLiveData.value = it
                }
                // With no playlist these values fall back to empty strings.
                pageInfo.d = currentPlaylist?.title ?: ""
                pageInfo.e = currentPlaylist?.author ?: ""
                pageInfo.f = "BUNDLE"
                setScreenReady(true)
                isUiPosted.set(true)
                // This only starts playback if isStartPlaybackPending has already been set.
                // Otherwise the later setter has to call checkStartPlayback.
                checkStartPlayback()
                playerStateLiveData.observeForever(FunctionObserver(PlayerStateObserver(this, 0), 14))
            }
        }
    }

    fun checkStartPlayback() {
        // Playback starts only when both flags are set, so whichever arrives second triggers it;
        // setupComponents sets isUiPosted just before calling this.
        if (isStartPlaybackPending.get() && isUiPosted.get()) {
            // Once a start time exists, the media is not processed again; only the pending flag is
            // cleared.
            if (startPlayTime <= 0) {
                processMedia()
            } else {
                pendingPlayback = false
            }
        }
    }

    /**
     * The media being played. Every chapter and variant lookup goes through its variants list, so
     * null turns most actions into no-ops.
     */
    var currentMedia: Playback? = null

    /**
     * Records the user's choice even when the current chapter has no transcript, so the choice
     * applies again when onVariantSelected reaches a chapter that has one.
     */
    fun onSubtitlesToggled(isOn: Boolean) {
        isSubtitlesOn = isOn
        val pair = currentChapter.value
        // True only when the current chapter has a transcript URL that is not null and not blank.
        val hasSubtitles = pair?.first?.transcriptUrl?.isBlank() == false
        subtitlesShownLiveData.value = hasSubtitles && isSubtitlesOn
        // Null means no subtitles are available. For example, no transcript gives "na" in the
        // properties, and a transcript with subtitles on gives "true".
        val subtitlesShown: Boolean? = if (hasSubtitles) isSubtitlesOn else null
        val tracker = mediaPlayerAnalyticsEvents as MediaAnalyticsTracker
        tracker.subtitlesShown = subtitlesShown
        tracker.properties?.put("subtitles_shown", subtitlesShown.toString().replace("null", "na"))
    }

    /**
     * The player moved on to [variant] (PlayerEventListener, after posting its chapter): whether
     * subtitles show is worked out again for the chapter now playing, as a toggle does, since
     * each chapter has its own transcript.
     */
    suspend fun onVariantSelected(variant: Program) {
        logger.log(TAG, "onVariantSelected - ${variant.programId}")
        onSubtitlesToggled(isSubtitlesOn)
    }

    /** The sleep timer's time left in ms, as SleepTimerTask counts it down; null: none set. */
    var pendingSeekPosition: Long? = null

    /** The sleep timer's time left as it counts down (the sleep timer sheet shows it). */
    val playbackPositionFlow = MutableStateFlow<Long?>(null)

    /**
     * Starts a sleep timer of [remainingTimeMs] (the sheet showed [sleepTimerDuration]) in place of
     * any running one; SleepTimerTask counts it down each second, and its end ends the playback.
     */
    fun startSleepTimer(sleepTimerDuration: String, remainingTimeMs: Long) {
        this.sleepTimerDuration = sleepTimerDuration
        // Replaces any running timer, so only one countdown exists at a time.
        sleepTimer?.cancel()
        pendingSeekPosition = remainingTimeMs
        playbackPositionFlow.value = remainingTimeMs
        sleepTimerActiveLiveData.value = true
        // The first tick comes 1 s after start, then one every 1 s.
        sleepTimer = Timer().apply { schedule(SleepTimerTask(this@MediaPlayerViewModel, 1), 1000L, 1000L) }
        analytics.trackEvent(AnalyticsEvent.SLEEP_TIMER_STARTED, ConcurrentHashMap(mapOf("duration" to sleepTimerDuration)))
    }

    /**
     * isCancelled selects the cancelled event over the finished one. Both events report the
     * duration label from the last startSleepTimer.
     */
    fun stopSleepTimer(isCancelled: Boolean) {
        sleepTimer?.cancel()
        sleepTimer = null
        // Posted: the timer's own thread ends the timer too.
        sleepTimerActiveLiveData.postValue(false)
        val event = if (isCancelled) AnalyticsEvent.SLEEP_TIMER_CANCELLED else AnalyticsEvent.SLEEP_TIMER_FINISHED
        val duration = sleepTimerDuration
        val properties = ConcurrentHashMap<String, Any>()
        properties["duration"] = duration
        analytics.trackEvent(event, properties)
    }

    fun openUpgrade(
        isUnlocked: Boolean = false,
        source: MediaSource? = null,
        contentType: ContentType? = null,
        contentId: String? = null,
        extra: String? = null,
    ) {
        // Forcing keeps the controls visible instead of toggling them hidden while the upgrade
        // screen opens.
        showControls(forceControlsView = true)
        val screenName = pageInfo.d as String
        val collectionId = currentMedia?.metadata?.collectionMetadata?.id ?: ""
        val mediaId = currentMedia?.singleId ?: ""
        val mediaType = currentMedia?.singleType ?: ""
        val referringPageInfo = ReferringPageInfo(screenName, mediaType, mediaId, collectionId)
        // When the caller has not marked the content unlocked, the media's own locked flag is
        // used, and missing media counts as locked. When isUnlocked is true, the content is always
        // reported as unlocked.
        val isLocked = if (!isUnlocked) currentMedia?.locked ?: true else false
        (view as MediaPlayerView?)?.let {
            // Explicit contentType and contentId win. Otherwise they are taken from the current
            // media.
            val type = contentType ?: ContentType.from(currentMedia?.singleType)
            val id = contentId ?: (currentMedia?.singleId ?: "")
            // Label of the variant now playing, or empty when the index is past the end.
            val variantLabel = currentMedia?.variants?.getOrNull(currentVariantIndex)?.label ?: ""
            it.navigateToUpgrade(
                UpgradeNavigationArgs(
                    type,
                    id,
                    isLocked,
                    referringPageInfo,
                    source,
                    variantLabel,
                    extra,
                    upgradeTo = currentMedia?.upgradeTo,
                ),
            )
        }
    }

    /**
     * Moves to the next variant and starts its first chapter. For example, with 3 variants and
     * currentVariantIndex 2, the index becomes 3, which is not below 3, so playback resets.
     */
    fun onAllChaptersEnded() {
        logger.log(
            TAG,
            "onAllChaptersEnded - currentVariantIndex: $currentVariantIndex",
        )
        setVariantIndex(currentVariantIndex.inc())
        currentChapterIndex = 0
        if (currentVariantIndex < (currentMedia?.variants?.size ?: 0)) {
            // false means the chapter index is not advanced, so chapter 0 of the new variant is
            // posted.
            onChapterCompleted(false)
        } else {
            playerStateLiveData.value = PlayerState.RESET

            if (sleepTimer != null) {
                // While a sleep timer runs, the playlist loops from the first variant until the
                // timer ends playback.
                replayFromStart()
            } else {
                // With no sleep timer, the controls switch to the ended state right away.
                // showControls then never reopens them.
                postPlayerControlViewVisibility(ControlsEnded(animate = false))
            }
        }
    }

    /**
     * When isPlaybackCompleted is false, the chapter at currentChapterIndex is posted again
     * without advancing. When it is true, the next chapter is posted, or onAllChaptersEnded runs
     * after the last one.
     */
    fun onChapterCompleted(isPlaybackCompleted: Boolean) {
        logger.log(TAG, "onChapterCompleted")
        // Index of the last chapter in the current variant, or 0 when the variant is missing.
        val lastChapterIndex =
            currentMedia?.variants?.getOrNull(currentVariantIndex)?.chapters?.size?.minus(
                1,
            ) ?: 0
        val allChapters = currentMedia?.variants?.getOrNull(currentVariantIndex)
        if (allChapters == null) {
            onAllChaptersEnded()
        } else {
            // For example, a 4-chapter variant at index 1 that finishes posts chapter 2. At index
            // 3, 3 > 3 is false, so the next variant is tried.
            if (lastChapterIndex > currentChapterIndex || !isPlaybackCompleted) {
                if (isPlaybackCompleted) {
                    // The cap at size never applies here, because this branch runs only while
                    // currentChapterIndex is below the last index.
                    currentChapterIndex =
                        (allChapters.chapters.size).coerceAtMost(currentChapterIndex + 1)
                }
                val currentChapter = allChapters.chapters.getOrNull(currentChapterIndex)
                postChapter(chapter = currentChapter)
            } else {
                onAllChaptersEnded()
            }
        }
    }

    /**
     * Ends playback and either shows the rating prompt or closes the screen. Playback state is
     * reset and the screen is released before deciding.
     */
    fun processRatingUI(eventId: PlayerEvent, buttonId: String?) {
        postPlayerState(PlayerState.RESET)
        trackPlayerEvent(eventId, buttonId)
        (view as MediaPlayerView?)?.setScreenOn(false)
        (view as MediaPlayerView?)?.setPlaybackActive(false)
        val completionListener = ContentDelegate(this, 1)
        // The played position is converted to whole seconds before ChapterPositions.percentOf
        // compares it with mediaPlaybackDuration.
        val percentPlayed = ChapterPositions.percentOf(mediaPlayPositionInMs / 1000, mediaPlaybackDuration)
        logger.log(
            TAG,
            "processRatingUI - currentVariantIndex: $currentVariantIndex; played percent: $percentPlayed; " +
                "totalPlaybackPositionInMS: ${mediaPlayPositionInMs / 1000}; duration: $mediaPlaybackDuration",
        )
        // The rating is offered from the second variant onward, or in the first variant once at
        // least 5 percent has played. For example, variant 0 at 3 percent closes straight away.
        if ((currentVariantIndex == 0 && percentPlayed >= 5) || (currentVariantIndex > 0)) {
            (view as MediaPlayerView?)?.let {
                val configuration = deviceConfiguration
                // Phones in landscape rotate to portrait first; the rating is shown when the view starts again
                if (configuration.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT &&
                    !displayInfo.isTablet()
                ) {
                    (view as MediaPlayerView?)?.setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT)
                    waitingForRotate = true
                    // Returns without closing. setupComponents shows the dialog after the
                    // rotation.
                    return
                }
                // Cleared so the next setupComponents runs normal setup instead of showing the
                // dialog again.
                waitingForRotate = false
                val isDialogShown = it.onRatingRequested(completionListener)
                // When the host shows the dialog, closing is left to the completion listener.
                if (isDialogShown) {
                    return
                }
            }
        }

        (view as MediaPlayerView?)?.close()
    }

    /**
     * onRevert is handed to the coroutine along with the requested state, so the UI can be put
     * back if the change is not applied.
     */
    fun toggleFavourite(
        onRevert: (isFavourite: Boolean) -> Unit,
        isFavourite: Boolean,
    ) {
        logger.log(TAG, "onFavouriteToggled - isFavourite: $isFavourite")
        showControls(forceControlsView = true)
        currentMedia?.variants?.getOrNull(currentVariantIndex)?.let {
            // Finds the playlist item that owns the variant now playing. If several match, the
            // last one is used.
            val collection = currentPlaylist?.items?.lastOrNull { item ->
                item.variants.any { variant ->
                    variant.programId == it.programId
                }
            }
            // Nothing is launched when no playlist item contains the variant.
            collection?.let { playback ->
                viewModelScope.launch(
                    block = FavouriteToggleCoroutine(
                        this,
                        playback,
                        isFavourite,
                        onRevert,
                        it,
                    ),
                )
            }
        }
    }

    /**
     * Maps the raw player state to PlayerState. When playWhenReady is false, the result is always
     * PAUSED whatever the raw state; unknown values become DISABLED.
     */
    fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean) {
        val state = if (playWhenReady) {
            when (playbackState) {
                // Posts a null state.
                1 -> null
                2 -> PlayerState.LOADING
                3 -> PlayerState.PLAYING
                4 -> {
                    (view as MediaPlayerView?)?.setScreenOn(false)
                    // Advancing runs before ENDED is posted. If this was the final chapter,
                    // observers see RESET from onAllChaptersEnded, then ENDED.
                    onChapterCompleted(true)
                    PlayerState.ENDED
                }
                else -> PlayerState.DISABLED
            }
        } else {
            PlayerState.PAUSED
        }
        postPlayerState(state)
    }

    fun setVariantIndex(index: Int) {
        currentVariantIndex = index
        logger.log(TAG, "currentVariantIndex set: $currentVariantIndex")
    }

    fun postPlayerState(newState: PlayerState?) {
        logger.log(TAG, "postPlayerStateLiveData: $newState")
        playerStateLiveData.value = newState
    }

    /**
     * Starts or restarts the current media at currentVariantIndex and currentChapterIndex. Missing
     * media or media with no variants goes to the host's error view.
     */
    fun processMedia() {
        // A locked item is not played: the plans open instead (openUpgrade).
        if (currentMedia?.locked == true) return openUpgrade()
        if (currentMedia != null && currentMedia?.variants?.isNotEmpty() == true) {
            // The replay flag follows the media's isAlreadyPlayed, and missing values count as
            // false.
            isLiveMinutePlayback = (currentMedia?.isAlreadyPlayed ?: false)
            currentMediaLiveData.value = currentMedia
            postPlayerState(PlayerState.LOADING)
            var initialIndex = 0
            val allChapters = arrayListOf<SingleMedia>()
            currentMedia?.variants?.forEachIndexed { variantIndex, variant ->
                variant.chapters.forEachIndexed { chapterIndex, singleMedia ->
                    allChapters.add(singleMedia)
                    logger.log(
                        TAG,
                        "processMedia - collect all chapters - variantIndex: $variantIndex; " +
                            "currentVariantIndex: $currentVariantIndex; chapterIndex: $chapterIndex; " +
                            "currentChapterIndex: $currentChapterIndex --- initialIndex: $initialIndex",
                    )
                    // Counts the chapters in variants before the current one. For example,
                    // variants with 3 and 2 chapters and currentVariantIndex 1 give initialIndex 3
                    // and 5 chapters in total.
                    if (variantIndex < currentVariantIndex) {
                        logger.log(
                            TAG,
                            "processMedia - collect all chapters - increment initialIndex",
                        )
                        initialIndex = initialIndex.inc()
                    }
                }
            }
            // The flattened offset does not include currentChapterIndex. It points at the current
            // variant's first chapter.
            chaptersLiveData.value = Pair(initialIndex, allChapters)
            currentMedia?.variants?.getOrNull(currentVariantIndex)?.let {
                postChapter(it.chapters.getOrNull(currentChapterIndex))
            }
        } else {
            (view as MediaPlayerView?)?.showError(null)
        }
    }

    /**
     * Starts the whole playlist again from the first chapter of the first variant and logs the
     * progress reached before the reset.
     */
    fun replayFromStart() {
        currentChapterIndex = 0
        setVariantIndex(0)
        lastMediaCompletionTime = 0
        val formattedStartPosition =
            ChapterPositions.toSeconds(
                0L,
            )
        // Taken before the position is zeroed below, so the logged range ends where playback
        // stopped.
        val formattedEndPosition =
            ChapterPositions.toSeconds(mediaPlayPositionInMs)

        SnackbarHelper.logProgress(mediaPlayerAnalyticsEvents, formattedStartPosition, formattedEndPosition)
        startPlayTime = 0
        mediaPlayPositionInMs = 0
        isLiveMinutePlayback = true
        hasPlaybackStarted = false
        trackPlayerEvent(
            event = PlayerEvent.PLAYER_REPLAY,
            buttonId = stringResources.getFormattedString(arrayOf<String>(), R.string.replay),
        )
        postPlayerControlViewVisibility(ControlsShown(animate = false))
        // Playback restarts at variant 0, chapter 0, because of the resets above.
        processMedia()
    }

    /**
     * Only updates the variant index and the flattened chapter index. It does nothing when the
     * index is unchanged or the target variant has no chapters.
     */
    fun selectVariant(variantIndex: Int) {
        if (currentVariantIndex != variantIndex) {
            currentMedia?.let {
                it.variants.getOrNull(variantIndex)?.let {
                    it.chapters.getOrNull(0)?.let {
                        setVariantIndex(variantIndex)
                        val mediaId = it.id
                        // Position of the variant's first chapter among all chapters
                        chapterIndexLiveData.value = run {
                            var newindex = 0
                            run loop2@{
                                currentMedia?.variants?.forEach { variant ->
                                    variant.chapters.forEach { chapter ->
                                        if (mediaId == chapter.id) return@loop2
                                        newindex = newindex.inc()
                                    }
                                }
                            }
                            newindex
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares from the playlist player, through the player's host (which opens the plans instead for
     * a locked item): with no [shareType] the media playing, as the full player's share does; with
     * BUNDLE the playlist ([contentTitle]) under [shareTitle].
     */
    fun navigateToMedia(shareType: ShareType? = null, contentTitle: String? = null, shareTitle: String? = null) {
        logger.log(TAG, "navigateToMedia - type: $shareType; title: $contentTitle")
        val media = currentMedia
        val referringPageInfo = ReferringPageInfo(
            pageInfo.d as String? ?: "",
            media?.singleType ?: "",
            media?.singleId ?: "",
            media?.metadata?.collectionMetadata?.id ?: ""
        )
        // Nothing is shared when there is no host.
        val host = view as Refreshable? ?: return
        if (shareType == ShareType.BUNDLE) {
            // A bundle share needs the playlist to have been posted. Otherwise nothing is shared.
            val list = playlist.value ?: return
            host.onShareRequested(
                BaseShareParams(
                    type = shareType, id = list.collectionId, isLocked = false,
                    subscriptionProperties = referringPageInfo, variantLabel = null,
                    overrideTitle = shareTitle, upgradeTo = null
                )
            )
        } else {
            // Single types that ShareType does not recognise are shared as SINGLE.
            val type = ShareType.from(media?.singleType).takeIf { it != ShareType.UNKNOWN } ?: ShareType.SINGLE
            host.onShareRequested(
                MediaShareParams(
                    type, media?.singleId ?: "", media?.locked ?: true, referringPageInfo, null,
                    media?.variants?.getOrNull(0)?.coverImage ?: "", upgradeTo = media?.upgradeTo
                )
            )
        }
    }

    /**
     * Makes chapter the current one inside the variant at currentVariantIndex. A null chapter or
     * missing variant changes nothing.
     */
    fun postChapter(chapter: SingleMedia?) {
        logger.log(TAG, "postChapterLiveData: ${chapter?.id}")
        chapter?.let { singleChapter ->
            currentMedia?.variants?.getOrNull(currentVariantIndex)?.let {
                currentChapterLiveData.value = Pair(singleChapter, it)
                showControls(forceControlsView = true)
                val media = currentMedia
                // The chapter's end position becomes the duration used for the percent-played
                // check.
                mediaPlaybackDuration = singleChapter.endMs
                if (media != null) {
                    viewModelScope.launch(block = ChapterStartedCoroutine(this, singleChapter, media))
                    // Removing the previous chapter's observer before adding a new one keeps a
                    // single DispatchingObserver on the player state.
                    currentChapterListener?.let { listener ->
                        playerStateLiveData.removeObserver(listener)
                    }
                    val listener = DispatchingObserver(this, 4)
                    playerStateLiveData.observeForever(listener)
                    currentChapterListener = listener
                }
                val collection = currentPlaylist?.items?.lastOrNull { item ->
                    item.variants.any { variant -> it.programId == variant.programId }
                }
                if (collection != null) {
                    // Adds an item only once per singleId, even when several of its chapters
                    // start.
                    val startedItem = uiPlaybackStartedList.firstOrNull { started -> started.singleId == collection.singleId }
                    logger.log(
                        TAG,
                        "updateUIPlaybackStartedListItems - ADD BEFORE - uiPlaybackStartedList: " +
                            "${uiPlaybackStartedList.map { started -> started.singleId }}",
                    )
                    if (startedItem == null) {
                        uiPlaybackStartedList.add(collection)
                    }
                    logger.log(
                        TAG,
                        "updateUIPlaybackStartedListItems - ADD AFTER - uiPlaybackStartedList: " +
                            "${uiPlaybackStartedList.map { started -> started.singleId }}",
                    )
                }
            }
        }
    }

    /**
     * Every controls visibility change goes through here, so the episode rule below applies to all
     * callers.
     */
    fun postPlayerControlViewVisibility(it: ControlViewVisibility) {
        logger.log(
            TAG,
            "postPlayerControlViewVisibilityLiveData: " + it.javaClass.simpleName + "; animate: ${it.animate}",
        )
        if (it is ControlsHidden && MCSingleType.from(currentMedia?.singleType) == MCSingleType.EPISODE) {
            // Episodes keep the player controls visible
            controlsViewStateLiveData.value = ControlsShown(animate = false)
        } else {
            controlsViewStateLiveData.value = it
        }
    }

    /**
     * Stops the sleep and controls timers and the tracker's timeout before the base class clears,
     * so no timer task runs after the view model is gone.
     */
    public override fun onCleared() {
        recommendationsUseCase.dispose()
        sleepTimer?.cancel()
        sleepTimer = null
        controlsHideTimer?.cancel()
        controlsHideTimer = null
        val tracker = mediaPlayerAnalyticsEvents as MediaAnalyticsTracker
        tracker.timeoutTask?.cancel()
        tracker.timeoutTask = null
        // Marks the tracker as uninitialised for its next use.
        tracker.isInitialized = false
        super.onCleared()
    }

    /**
     * Toggles the controls. Shown controls hide only while PLAYING and when not called via seek or
     * forced. Hidden controls show and schedule an auto-hide. Ended controls stay as they are.
     */
    fun showControls(
        animate: Boolean = true,
        viaSeek: Boolean = false,
        forceControlsView: Boolean = false,
    ) {
        // Any pending auto-hide is dropped first. As a result, a forced or seek call on visible
        // controls leaves them shown with no timer.
        controlsHideTimer?.cancel()
        controlsHideTimer?.purge()
        controlsHideTimer = null
        val currentViewState = controlsViewStateLiveData.value
        logger.log(
            TAG,
            "onVideoViewTapped: animate: $animate; viaSeek: $viaSeek; forceControlsView: $forceControlsView; " +
                "currentViewState: ${currentViewState?.javaClass?.simpleName}",
        )
        if (currentViewState is ControlsShown) {
            // Tapping while paused or loading keeps the controls up.
            if (!viaSeek && playerStateLiveData.value == PlayerState.PLAYING && !forceControlsView) {
                postPlayerControlViewVisibility(ControlsHidden(animate = true))
            }
        } else if (currentViewState !is ControlsEnded) {
            postPlayerControlViewVisibility(
                ControlsShown(animate = animate && playerStateLiveData.value == PlayerState.PLAYING),
            )
            // Always true here, because the timer was cleared above.
            if (controlsHideTimer == null) {
                val timer = Timer(false)
                controlsHideTimer = timer
                // Runs on a non-daemon timer thread after 4000 ms, not on the main thread.
                timer.schedule(PlayerTimerTask(this, 0), 4000L)
            }
        }
    }

    /**
     * Sends a button tap with the screen name and page version from pageInfo. A null buttonId is
     * reported as an empty string.
     */
    fun trackPlayerEvent(event: PlayerEvent, buttonId: String?) {
        val info = pageInfo
        val screenName = (info.a as ScreenType).screenName
        val buttonText = buttonId ?: ""
        val pageDetail = (info.g as PageDetail?)?.version
        analytics.trackButtonTapped(screenName, pageDetail, buttonText, event.value)
    }
}
