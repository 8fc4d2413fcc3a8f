package player

import android.content.res.Configuration
import androidx.appcompat.widget.u3_2
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.o0
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import features.FeatureListener
import app.analytics.media.MediaAnalyticsTracker
import app.analytics.media.MediaPlayerAnalyticsEvents
import app.cache.CachePolicy
import app.features.FeatureFlags
import app.coroutine2.GetAmbientSoundVolume
import app.coroutine2.GetInMemoryAmbientSounds
import android.view.View
import app.databinding.MediaPlayerBinding3
import app.items2.ContentType
import playerview.UpgradeNavigationArgs
import app.coursedetails.DispatchingObserver
import app.dispatch.FetchSingleUseCase
import app.imageload.singleToPlayback
import app.model.ItemPayload
import app.result.MCResult
import app.result.MCError
import app.items2.UIOBTopicItem
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import app.usecase.subscribe
import com.daltetia.android.domain.usecase.common.MCSingle
import display.DisplayInfo
import state.ErrorState
import app.favourites.SetFavouriteUseCase
import app.ui.SnackbarHelper
import logging.Logger2
import app.mapper.UiModelMapperFactory
import app.model3.ControlViewVisibility
import app.model3.Playback
import app.model3.PlayerState
import app.model3.Program
import app.model3.SingleMedia
import app.talrezo.IsMediaDownloadedUseCase
import app.parcel.AnalyticsScreen
import app.parcel.MCAppAnalytics
import app.parcel.PageVersion
import app.parcel.ScreenType
import app.parcel.SingleType
import app.plan.SessionUseCase
import playback.ChapterPositions
import app.query.CachedQueryRequest
import app.recommendations.FetchRecommendationsUseCase
import app.reporting.CrashReporter
import app.resources.ResourcesHolder
import app.session.ReferringPageInfo
import app.render.MediaSource as ShareOrigin
import app.sharing.MediaShareParams
import app.splash.ContentDelegate
import app.subtitles.usecase.GetSubtitlesToggledOnUseCase
import app.subtitles.usecase.SetSubtitlesToggledOnUseCase
import app.theme2.ThemeProvider
import app.wrap.StringResources
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCSingleType
import content.model.ShareType
import kotlinx.coroutines.flow.MutableStateFlow
import ui.Analytics2
import ui.AnalyticsEvent
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlinx.coroutines.launch
import workflow.WorkflowViewModel

class PlayerViewModel : WorkflowViewModel {
    val TAG = "PlayerViewModel"
    /** The screen's master (the host), in its full player role. */
    val view: FullPlayerCallbacks? get() = masterCommListener as FullPlayerCallbacks?
    private var isPrepared: Boolean = false
    var isReplayInProgress: Boolean = false
    var currentMedia: Playback? = null
    var chapterIndex: Int = 0
    private var chapterObserver: Observer<in PlayerState?>? = null
    var isAlreadyPlayed: Boolean = false
    /** Whether a chapter of the playlist the engine plays has started (its end is tracked on the next). */
    var hasStartedChapter: Boolean = false
    var durationMs: Long = 0
    var isRestartPending: Boolean = false
    private var isRatingPendingToShow: Boolean = false
    /**
     * processMedia runs from proceedToPlayIfReady only when both this flag and isScreenReady are
     * true.
     */
    val isMediaFetched: AtomicBoolean = AtomicBoolean(false)
    private val isScreenReady: AtomicBoolean = AtomicBoolean(false)
    val setFavouriteUseCase: SetFavouriteUseCase
    val mediaPlayerAnalyticsEvents: MediaPlayerAnalyticsEvents
    val mediaLiveData = MutableLiveData<Playback?>()
    val playerStateLiveData = MutableLiveData<PlayerState?>()
    val controlsStateLiveData = MutableLiveData<ControlViewVisibility?>()
    val loadingLiveData = MutableLiveData<Boolean?>()
    val chaptersLiveData = MutableLiveData<List<SingleMedia>?>()
    val mediaTitleLiveData = MutableLiveData<Uri?>()
    val ratingLiveData = o0<Int?>()
    val sleepTimerActiveLiveData = MutableLiveData<Boolean?>()
    val chapterLiveData = MutableLiveData<SingleMedia?>()
    val subtitlesShownLiveData = MutableLiveData<Boolean?>()
    private val chapterSubtitlesObserver = Observer<SingleMedia?> {
        updateSubtitlesShown(isSubtitlesShown)
    }
    private val playerStateHideObserver = Observer<PlayerState?> { state ->
        logger.log(TAG, "onVideoViewStateChanged: state: $state")
        if (state == PlayerState.PLAYING && controlsStateLiveData.value is ControlViewVisibility.Visible) {
            scheduleControlsHide()
        }
    }
    private val controlsStateObserver = Observer<ControlViewVisibility?> { state ->
        if (state != null) {
            logger.log(TAG, "onPlayerControlsStateChanged2: $state")
            if (state is ControlViewVisibility.Visible) {
                view?.showPlayerControlsView(state.animate)
            } else {
                view?.hidePlayerControlsView(state.animate)
            }
        }
    }
    private val playerStateLogObserver = Observer<PlayerState?> { state ->
        logger.log(TAG, "onPlayerStateChanged - state: $state")
    }
    var playbackPositionMs: Long = 0
    var hideControlsTimer: Timer? = null
    var sleepTimer: Timer? = null
    private val uiModelMapperFactory: UiModelMapperFactory
    private val themeProvider: ThemeProvider
    private val recommendationsUseCase: FetchRecommendationsUseCase
    private val stringResources: StringResources
    private val fetchSingleUseCase: FetchSingleUseCase
    private val sessionUseCase: SessionUseCase
    private val deviceConfiguration: ResourcesHolder
    val fetchSelectedAmbientSoundUseCase: GetInMemoryAmbientSounds

    private val getAmbientSoundVolumeUseCase: GetAmbientSoundVolume

    val getSubtitlesToggleUseCase: GetSubtitlesToggledOnUseCase

    /** The ambient sound volume (0-100) the player starts with; its value goes to [ratingLiveData] (PlayerStateCollector). */
    val fetchRatingUseCase: GetAmbientSoundVolume get() = getAmbientSoundVolumeUseCase

    /** The ambient sound volume (0-100) the player plays at ([ratingLiveData]): the sheet's slider posts to it. */
    @JvmField
    val ambientVolume: o0<Int?> = ratingLiveData

    /** The ambient sound the player plays (null: none), observed as [mediaTitleLiveData]; EmitDispatcher 8 sets it. */
    val chaptersSource: MutableLiveData<Uri?> get() = mediaTitleLiveData

    /** The position in the whole single in ms (the seek bar's "total playback pos"). */
    val totalPlaybackPosition: Long get() = playbackPositionMs

    val setSubtitlesToggleUseCase: SetSubtitlesToggledOnUseCase

    val errorReporting: CrashReporter

    val isMediaAvailableOfflineUseCase: IsMediaDownloadedUseCase

    val featureFlags: FeatureFlags

    private val displayInfo: DisplayInfo

    var sleepTimerDuration: String = ""

    var isSubtitlesShown: Boolean = false

    var sleepTimerRemainingMs: Long? = 0L

    var lastSavedPositionMs: Long = 0L

    /** Whether the single plays again (PlayerEventListener skips its skip-on-replay chapters then): [isAlreadyPlayed]. */
    val isReplaying: Boolean get() = isAlreadyPlayed

    /** The media analytics, under the name PlayerEventListener reads. */
    val analyticsTracker: MediaPlayerAnalyticsEvents get() = mediaPlayerAnalyticsEvents

    /** The position in the whole single ([playbackPositionMs]), in whole seconds. */
    val currentPosition: Long get() = ChapterPositions.toSeconds(playbackPositionMs)

    /** How far the chapter has played ([lastSavedPositionMs]), in whole seconds, as DispatchingObserver's currentDuration. */
    val currentDuration: Long get() = ChapterPositions.toSeconds(lastSavedPositionMs)

    val remainingSleepTimeState: MutableStateFlow<Long?> =
        MutableStateFlow(sleepTimerRemainingMs)


    var viewReference: WeakReference<Any>? = null

    fun updateSubtitlesShown(isOn: Boolean) {
        isSubtitlesShown = isOn
        // A chapter with no transcript URL has no subtitles. The UI then gets false, but the
        // tracker gets null, which is written as "na".
        val hasSubtitles = !chapterLiveData.value?.transcriptUrl.isNullOrBlank()
        val subtitlesShown =
            if (hasSubtitles) isSubtitlesShown else null

        subtitlesShownLiveData.value = if (hasSubtitles) isSubtitlesShown else false

        // This cast assumes the injected events object is a MediaAnalyticsTracker. Any other type
        // throws ClassCastException.
        val tracker = mediaPlayerAnalyticsEvents as MediaAnalyticsTracker
        tracker.subtitlesShown = subtitlesShown
        // "na" stands in for an unknown value in the tracked properties
        tracker.properties?.put("subtitles_shown", subtitlesShown.toString().replace("null", "na"))
    }

    constructor(
        logger: Logger2,
        analytics: Analytics2,
        setFavouriteUseCase: SetFavouriteUseCase,
        mediaPlayerAnalyticsEvents: MediaPlayerAnalyticsEvents,
        fetchSingleUseCase: FetchSingleUseCase,
        uiModelMapperFactory: UiModelMapperFactory,
        themeProvider: ThemeProvider,
        recommendationsUseCase: FetchRecommendationsUseCase,
        stringResources: StringResources,
        sessionUseCase: SessionUseCase,
        deviceConfiguration: ResourcesHolder,
        fetchSelectedAmbientSoundUseCase: GetInMemoryAmbientSounds,
        getAmbientSoundVolumeUseCase: GetAmbientSoundVolume,
        getSubtitlesToggleUseCase: GetSubtitlesToggledOnUseCase,
        setSubtitlesToggleUseCase: SetSubtitlesToggledOnUseCase,
        errorReporting: CrashReporter,
        featureFlags: FeatureFlags,
        displayInfo: DisplayInfo,
        isMediaAvailableOfflineUseCaseCF: IsMediaDownloadedUseCase
    ) : super(logger, analytics) {
        this.setFavouriteUseCase = setFavouriteUseCase
        this.mediaPlayerAnalyticsEvents = mediaPlayerAnalyticsEvents
        this.fetchSingleUseCase = fetchSingleUseCase
        this.uiModelMapperFactory = uiModelMapperFactory
        this.themeProvider = themeProvider
        this.recommendationsUseCase = recommendationsUseCase
        this.stringResources = stringResources
        this.sessionUseCase = sessionUseCase
        this.deviceConfiguration = deviceConfiguration
        this.fetchSelectedAmbientSoundUseCase = fetchSelectedAmbientSoundUseCase
        this.getAmbientSoundVolumeUseCase = getAmbientSoundVolumeUseCase
        this.getSubtitlesToggleUseCase = getSubtitlesToggleUseCase
        this.setSubtitlesToggleUseCase = setSubtitlesToggleUseCase
        this.errorReporting = errorReporting
        this.featureFlags = featureFlags
        this.displayInfo = displayInfo
        this.isMediaAvailableOfflineUseCase = isMediaAvailableOfflineUseCaseCF
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.PLAYER_MEDIA
        screen.g = SingleType.SINGLE

    }

    override fun setupComponents() {
        // A rating prompt postponed by finishPlayback is shown on the next setup, and the rest of
        // the setup is skipped.
        if (isRatingPendingToShow) {
            view?.onRatingRequested(
                ContentDelegate(this, 0)
            )
            isRatingPendingToShow = false
            return
        }
        sleepTimerActiveLiveData.setValue(false)
        // A position of 0 or less marks a fresh setup, which includes a replay. A position above 0
        // skips the whole block, so observers and page info are set up only on that path.
        if (playbackPositionMs <= 0) {
            setPlaybackControlsVisible(true)
            currentMedia = view?.getProperty(startTime, "playback") as? Playback
            val reSetToFront = view?.getProperty(startTime, "reorder_to_front") as? Boolean
            if (reSetToFront == true) {
                // A reorder-to-front launch sets the position to 1, so a later setupComponents
                // call skips this block.
                playbackPositionMs = 1
            }
            isAlreadyPlayed = isAlreadyPlayed || currentMedia?.isAlreadyPlayed == true
            chapterLiveData.observeForever(chapterSubtitlesObserver)

            playerStateLiveData.observeForever(playerStateHideObserver)

            controlsStateLiveData.observeForever(controlsStateObserver)
            // Page info falls back to empty strings when the media or its first variant is
            // missing.
            pageInfo.d = currentMedia?.singleId ?: ""
            pageInfo.e = currentMedia?.variants?.getOrNull<Program>(0)?.title ?: ""
            pageInfo.f = currentMedia?.singleType ?: ""

            // The screen is marked ready before the attempt, so proceedToPlayIfReady can start
            // once the media is also fetched.
            setScreenReady(true)
            isScreenReady.set(true)
            proceedToPlayIfReady()
            playerStateLiveData.observeForever(playerStateLogObserver)
        }

    }

    fun proceedToPlayIfReady() {

        if (isMediaFetched.get() && isScreenReady.get()) {
            logger.log(TAG, "checkAndProceedToPlay - process media; isRatingPendingToShow: $isRatingPendingToShow")
            processMedia()
        }
    }

    fun addPreviousChaptersDuration(currentPosition: Long): Long {
        val variants = currentMedia
        variants?.let {
            // This adds the startMs of every chapter before chapterIndex to the position inside
            // the current chapter. For example, at chapterIndex 2 with startMs 0 and 30000, a
            // position of 5000 returns 35000. Missing chapters add 0, and with no media the
            // position is returned unchanged.
            return currentPosition + (0 until chapterIndex).map { index ->
                it.variants.getOrNull<Program>(0)?.chapters?.getOrNull<SingleMedia>(index)?.startMs
                    ?: 0
            }.sum()
        }
        return currentPosition

    }

    /**
     * Processes the completion of a chapter within the playback.
     *
     * Logs "onChapterCompleted" to indicate that a chapter has ended.
     */
    fun onChapterFinished() {
        logger.log(TAG, "onChapterCompleted")
        val program = currentMedia?.variants?.getOrNull<Program>(0)
        // Check if a program (collection of playable items) exists
        if (program != null) {
            // Check if there are more chapters to play
            if ((program.chapters.size - 1) > chapterIndex) {
                // Increment the chapterIndex to the next chapter
                chapterIndex = min(program.chapters.size, chapterIndex + 1)
                // Post the next chapter to be played
                postChapter(program.chapters.getOrNull<SingleMedia>(chapterIndex))
            } else { // No more chapters left; handle appropriately based on current state

                // On the last chapter, an active sleep timer makes playback loop from chapter 0
                // until the timer ends. Without a timer, the controls are hidden at once.
                if (sleepTimer != null) {
                    replay()
                } else {
                    postControlsState(ControlViewVisibility.HiddenImmediate(false))
                }
            }
        } else { // No program to play
            finishPlayback(null,  null)
        }
    }


    /**
     * Transitions the playback state to indicate that playback has concluded.
     *
     * This function updates the player's state to reset, tracks the given action,
     * and hides the playback controls. It also prepares the view to show a rating prompt if conditions are met.
     *
     * @param action The analytics action to be tracked, if any.
     * @param name   An optional additional detail related to the action, such as an element's name.
     */
    fun finishPlayback(action: AnalyticsScreen?, name: String?) {
        // The state is reset first, so observers see playback end before the prompt or end screen
        // appears.
        postPlayerState(PlayerState.RESET)
        action?.let { trackPlayerAction(it, name) }
        view?.setLoading(false)
        setPlaybackControlsVisible(false)
        // when playback is completed, schedule of ratings dialog will come into picture.
        val delegate =
            ContentDelegate(this, 0)
        // The position is passed in whole seconds, so 125400 ms becomes 125.
        val playedPercent = ChapterPositions.percentOf(
            playbackPositionMs / 1000,
            durationMs
        )
        logger.log(TAG, "processRatingUI - played percent: $playedPercent; totalPlaybackPositionInMS: ${playbackPositionMs / 1000}; duration: $durationMs")
        // check if user has watched 5% or more
        if (playedPercent >= 5) {
            view?.let { playerView ->
                // Gate the prompt: show only on Portrait mobiles; on Tablets show immediately.
                // Otherwise defer until orientation/display switches to Portrait.
                if (deviceConfiguration.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT &&
                    !displayInfo.isTablet()
                ) {
                    // Postpone showing until screen size/orientation switches to Portrait
                    view?.showPrompt(Configuration.ORIENTATION_PORTRAIT)
                    isRatingPendingToShow = true
                    return
                }
                isRatingPendingToShow = false
                // Show rating prompt now
                if (playerView.onRatingRequested(delegate)) {
                    // prompt shown successfully
                    return
                }
            }
        }
        // This line is reached when there is no view, less than 5 percent was played, or
        // showRatingPrompt returned false.
        view?.showEnd()
    }


    fun toggleFavourite(onRevert: (Boolean) -> Unit, isFavourite: Boolean) {
        logger.log(TAG, "onFavouriteToggled - isFavourite: $isFavourite")
        // Toggling a favourite keeps the controls shown while the update runs.
        showPlayerControls(forceControlsView = true)
        viewModelScope.launch {
            this@PlayerViewModel.setFavouriteCoroutine2(
                isChecked = isFavourite,
                callback = onRevert
            )
        }
    }

    fun onMediaFetched(media: Playback?, errorState: ErrorState?) {
        if (media != null) {
            currentMedia = media
            logger.log(TAG, "onMediaFetchCompleted - process media")
            processMedia()
        } else {
            /*on media fetched error*/
            view?.showError(errorState)
        }
        // Loading is cleared whether the fetch returned media or an error.
        loadingLiveData.setValue(false)
    }

    /** The mapper factory, readable by the single-details observer (DataObserver case 6). */
    val mapperFactory: UiModelMapperFactory get() = uiModelMapperFactory

    /** The playing item as the single-details fetch reads it: the collection of [currentMedia]. */
    val currentItem: CurrentItem? get() = currentMedia?.let { CurrentItem(CurrentItem.Details(it.metadata.collectionMetadata)) }

    class CurrentItem(val details: Details) {
        class Details(val metadata: CollectionMetadata)
    }

    /** The single-details fetch ended: no item shows [error] on the host; loading ends either way. */
    fun onSingleFetched(item: UIOBTopicItem?, error: ErrorState?) {
        if (item == null) view?.showError(error)
        loadingLiveData.setValue(false)
    }

    fun onSingleFetched(item: UIOBTopicItem?, error: MCError?) = onSingleFetched(item, error?.let { ErrorState(it.message) })

    fun onPlayStateChanged(playbackState: Int, playWhenReady: Boolean) {
        logger.log(TAG, "onPlayStateChanged - playWhenReady: $playWhenReady; playbackState: $playbackState")
        val state = when {
            playWhenReady -> {
                // A positive remaining time means a sleep timer was running before a pause. Null
                // counts as zero here, and finishSleepTimer sets it to 0, so a finished timer is
                // never restarted.
                if ((sleepTimerRemainingMs ?: 0) > 0) {
                    startSleepTimer(null, null)
                }
                // The numeric states map to idle, buffering, ready and ended. Idle posts a null
                // state, and any other value posts DISABLED.
                when (playbackState) {
                    // idle
                    1 -> null
                    // buffering
                    2 -> PlayerState.LOADING
                    // ready
                    3 -> PlayerState.PLAYING
                    // ended
                    4 -> {
                        view?.setLoading(false)
                        // The next chapter, loop or controls change is handled before ENDED is
                        // posted.
                        onChapterFinished()
                        PlayerState.ENDED
                    }

                    else -> PlayerState.DISABLED
                }
            }

            else -> {
                // Pausing cancels the countdown but leaves sleepTimerRemainingMs as it is, so the
                // next playWhenReady resumes from the time that was left.
                sleepTimer?.cancel()
                sleepTimer = null
                PlayerState.PAUSED
            }
        }
        postPlayerState(state)
    }

    fun replay() {
        // The positions are reset before reporting, so both reported chapter positions come from
        // 0.
        playbackPositionMs = 0
        chapterIndex = 0
        lastSavedPositionMs = 0
        SnackbarHelper.logProgress(
            mediaPlayerAnalyticsEvents,
            ChapterPositions.toSeconds(
                0L
            ),
            ChapterPositions.toSeconds(
                playbackPositionMs
            )
        )
        isAlreadyPlayed = true
        isReplayInProgress = false
        trackPlayerAction(
            AnalyticsScreen.PLAYER_REPLAY,
            stringResources.getFormattedString(arrayOf(), R.string.replay)
        )
        postControlsState(ControlViewVisibility.Visible(false))
        logger.log(TAG, "onReplayClicked - process media")
        // With playbackPositionMs at 0, setupComponents runs its full first-setup branch again and
        // restarts from chapter 0.
        setupComponents()
    }

    fun postChapter(chapter: SingleMedia?) {
        logger.log(TAG, "postChapterLiveData: ${chapter?.id}")
        chapterLiveData.value = chapter
        showPlayerControls(forceControlsView = true)
        val variants = currentMedia
        // The duration comes from the chapter's endMs and falls back to 0 when there is no
        // chapter. finishPlayback uses it to compute the played percentage.
        durationMs = chapter?.endMs ?: 0L
        variants?.let { playback ->
            chapter?.let { singleMedia ->
                viewModelScope.launch {
                    this@PlayerViewModel.playbackStateCoroutine(
                        mediaItem = singleMedia,
                        playbackItem = playback
                    )
                }
                // remove old chapter listener
                chapterObserver
                    ?.let {
                        playerStateLiveData.removeObserver(it)
                    }

                // The chapter's listener reports pauses and the end of the session to the media analytics.
                val newObserver = DispatchingObserver(this@PlayerViewModel, 3)
                playerStateLiveData.observeForever(newObserver)
                chapterObserver = newObserver
            }
        }


    }

    fun onShareClicked(skipUnlock: Boolean = false, shareOrigin: ShareOrigin? = null) {
        showPlayerControls(forceControlsView = true)
        val referringPageInfo = ReferringPageInfo(
            pageInfo.d as String? ?: "",
            currentMedia?.singleType ?: "",
            currentMedia?.singleId ?: "",
            currentMedia?.metadata?.collectionMetadata?.id ?: ""
        )
        // With skipUnlock the share is never unlockable. With no media, or no value on the media,
        // it defaults to unlockable.
        val canUnlock = if (skipUnlock) false else currentMedia?.locked ?: true
        view?.let { playerView ->
            var shareType = ShareType.from(currentMedia?.singleType)
            // Share types that cannot be recognised are shared as a single.
            if (shareType == ShareType.UNKNOWN) {
                shareType = ShareType.SINGLE
            }
            playerView.onShareRequested(
                MediaShareParams(
                    shareType,
                    currentMedia?.singleId ?: "",
                    canUnlock,
                    referringPageInfo,
                    shareOrigin,
                    currentMedia?.variants?.getOrNull<Program>(0)?.coverImage ?: "",
                    upgradeTo = currentMedia?.upgradeTo
                )
            )
        }
    }

    fun showPlayerControls(
        animate: Boolean = true,
        viaSeek: Boolean = false,
        forceControlsView: Boolean = false
    ) {
        // Any interaction cancels a pending auto-hide, so the 4-second countdown starts again from
        // the latest interaction.
        hideControlsTimer?.cancel()
        hideControlsTimer?.purge()
        hideControlsTimer = null
        val currentViewState = controlsStateLiveData.value
        logger.log(TAG, "onVideoViewTapped: animate: $animate; viaSeek: $viaSeek; forceControlsView: $forceControlsView; currentViewState: ${currentViewState?.javaClass?.simpleName}; playerState: ${playerStateLiveData.value};")
        if (currentViewState is ControlViewVisibility.Visible) {
            // A tap hides the controls only while playing. Seeks and forced calls such as share or
            // favourite keep them shown.
            if (!viaSeek && playerStateLiveData.value == PlayerState.PLAYING && !forceControlsView) {
                // on tap, hide only when player state is PLAY
                postControlsState(ControlViewVisibility.Hidden(true))
            }
        } else if (currentViewState !is ControlViewVisibility.HiddenImmediate) {
            // Showing is animated only while playing. With animate false, the flag stays false.
            val flag = if (animate) {
                playerStateLiveData.value == PlayerState.PLAYING
            } else {
                animate
            }
            postControlsState(ControlViewVisibility.Visible(flag))
            // toggle scheduling of hiding controls due to inaction
            scheduleControlsHide()
        }
    }

    fun postControlsState(state: ControlViewVisibility) {
        logger.log(TAG, "postPlayerControlViewVisibilityLiveData: ${state.javaClass.simpleName}; animate: ${state.animate}")
        // Episodes never hide their controls. A Hidden request is replaced by a non-animated
        // Visible. Other states pass through unchanged.
        if (state is ControlViewVisibility.Hidden) {
            // episodes keep their controls visible
            controlsStateLiveData.value = when (MCSingleType.from(currentMedia?.singleType)) {
                MCSingleType.EPISODE -> ControlViewVisibility.Visible(false)
                else -> {
                    state
                }
            }

        } else {
            controlsStateLiveData.value = state
        }

    }

    private fun scheduleControlsHide() {
        // Only one hide is pending at a time. The task clears the field itself, so the next
        // scheduleControlsHide can create a new one.
        if (hideControlsTimer == null) {
            val timer = Timer(false)
            hideControlsTimer = timer.apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // The timer's thread hands the state to the main thread (LiveData's setValue).
                        Handler(Looper.getMainLooper()).post {
                            if (hideControlsTimer === timer) {
                                hideControlsTimer = null
                                postControlsState(ControlViewVisibility.Hidden(true))
                            }
                        }
                        timer.cancel()
                    }
                }, 4000L)
            }
        }
    }

    fun startSleepTimer(sleepTimerDuration: String?, remainingTimeMs: Long?) {
        // A null remainingTimeMs keeps the current remaining time. onPlayStateChanged relies on
        // this to resume a paused countdown instead of restarting it.
        remainingTimeMs?.let {
            sleepTimerRemainingMs = remainingTimeMs
        }
        sleepTimer?.cancel()
        sleepTimer = null
        remainingSleepTimeState.value = sleepTimerRemainingMs
        sleepTimerActiveLiveData.setValue(true)
        val timer = Timer()
        // Counts the remaining time down each second; at its end the playback ends.
        timer.schedule(SleepCountdownTask(this, 1), 1000L, 1000L)
        sleepTimer = timer
        // The start event is tracked only when a duration label is given, so a resume from
        // onPlayStateChanged, which passes null, is not counted as a new start.
        sleepTimerDuration?.let {
            val properties = ConcurrentHashMap<String, String>()
            properties["duration"] = it
            analytics.trackEvent(
                AnalyticsEvent.SLEEP_TIMER_STARTED,
                properties
            )
        }
    }

    fun finishSleepTimer(cancelAction: Boolean) {
        sleepTimer?.cancel()
        sleepTimer = null
        // Zeroing the remaining time stops onPlayStateChanged from starting the timer again on the
        // next play.
        sleepTimerRemainingMs = 0
        // Posted: the timer's own thread ends the timer too.
        sleepTimerActiveLiveData.postValue(false)
        val event = if (cancelAction) AnalyticsEvent.SLEEP_TIMER_CANCELLED else AnalyticsEvent.SLEEP_TIMER_FINISHED
        val properties = ConcurrentHashMap<String, String>()
        // The property is reported here, not a parameter, so it holds whatever label was last
        // assigned to sleepTimerDuration.
        properties["duration"] = sleepTimerDuration
        analytics.trackEvent(
            event,
            properties
        )
    }


    override fun onCleared() {
        fetchSingleUseCase.dispose()
        recommendationsUseCase.dispose()
        sessionUseCase.dispose()
        val tracker = mediaPlayerAnalyticsEvents as MediaAnalyticsTracker
        // This stops the tracker's progress reporting so it does not outlive the view model.
        tracker.timeoutTask?.cancel()
        tracker.timeoutTask = null
        tracker.isInitialized = false
        hideControlsTimer?.cancel()
        hideControlsTimer = null
        sleepTimer?.cancel()
        sleepTimer = null
        chapterLiveData.removeObserver(chapterSubtitlesObserver)
        playerStateLiveData.removeObserver(playerStateHideObserver)
        controlsStateLiveData.removeObserver(controlsStateObserver)
        playerStateLiveData.removeObserver(playerStateLogObserver)
        chapterObserver?.let { playerStateLiveData.removeObserver(it) }
        chapterObserver = null
        super.onCleared()
    }

    fun postPlayerState(playerState: PlayerState?) {
        logger.log(TAG, "postPlayerStateLiveData: $playerState")
        playerStateLiveData.value = playerState
    }

    fun processMedia() {
        logger.log(TAG, "process media")

        // When variants are present, playback starts directly. Otherwise the playback is fetched
        // by singleId from the network only. The callback goes through onMediaFetched, which calls
        // processMedia again with the mapped result.
        currentMedia?.let { playback ->
            if (playback.locked) {
                // A locked single is not played: the host opens the plans it asks for, as the
                // playlist player's openUpgrade does.
                view?.navigateToUpgrade(
                    UpgradeNavigationArgs(
                        ContentType.from(playback.singleType), playback.singleId, true,
                        ReferringPageInfo(pageInfo.d as String? ?: "", playback.singleType, playback.singleId,
                            playback.metadata.collectionMetadata.id),
                        null, playback.variants.getOrNull(0)?.label ?: "", null, playback.upgradeTo
                    )
                )
                return
            }
            if (playback.variants.isNotEmpty()) {
                // The already-played flag is taken from the playback itself whenever media is
                // processed, and kept when a replay has set it.
                isAlreadyPlayed = isAlreadyPlayed || currentMedia?.isAlreadyPlayed == true
                mediaLiveData.setValue(currentMedia)
                currentMedia?.let { playback ->
                    postPlayerState(PlayerState.LOADING)
                    playback.variants.getOrNull<Program>(0)
                        ?.let { program ->
                            program.chapters
                                .getOrNull<SingleMedia>(chapterIndex)
                                ?.let { chapter ->
                                    chaptersLiveData.value = program.chapters
                                    // The chapter list is published only when a chapter exists at
                                    // chapterIndex.
                                    postChapter(chapter)
                                }

                            viewModelScope.launch(block = PlayerStateCollector(this@PlayerViewModel, program))
                        }
                }
            } else {
                val id = playback.singleId
                // An empty id cannot be fetched and is shown as an error with no error state.
                if (id.isNotEmpty()) {
                    val slug = playback.metadata.subtitle
                    loadingLiveData.setValue(true)

                    val queryRequest =
                                CachedQueryRequest(
                                    queryName = id,
                                    cachePolicy = CachePolicy.NETWORK_ONLY
                                )

                    fetchSingleUseCase.subscribe(
                        { response ->
                            // The fetched single plays from the source and collection the playback was opened with.
                            val single = ((response as MCResult?)?.success as ItemPayload?)?.payload as MCSingle?
                            onMediaFetched(single?.let { singleToPlayback(it, playback.metadata.singleSource, playback.metadata.collectionMetadata) }, response?.error?.let { ErrorState(it.message) })
                        },
                        queryRequest
                    )
                } else {
                    /*error on fetching media*/view?.showError(null)
                }
            }
        } ?: kotlin.run {
            /*error on fetching media*/
            view?.showError(null)
        }
    }

    fun trackPlayerAction(
        playerAnalyticsAction: AnalyticsScreen,
        name: String?
    ) {
        (analytics as MCAppAnalytics).trackButtonTapped(
            (pageInfo.a as ScreenType).screenName,
            (pageInfo.g as PageVersion?)?.version,
            name ?: "",
            playerAnalyticsAction.value
        )
    }

    /** Skips 15 seconds ahead, as the playlist player's forward button. */
    fun fastForward(binding: MediaPlayerBinding3) {
        binding.playerView.player?.seekForward()
        showPlayerControls(animate = false, viaSeek = true)
        trackPlayerAction(AnalyticsScreen.PLAYER_SKIP_FWD_15, null)
    }

    /** Skips 15 seconds back, as the playlist player's rewind button. */
    fun rewind(binding: MediaPlayerBinding3) {
        binding.playerView.player?.seekBack()
        showPlayerControls(animate = false, viaSeek = true)
        trackPlayerAction(AnalyticsScreen.PLAYER_SKIP_BACK_15, null)
    }

    /** Moves on to the next chapter the player holds. */
    fun playNext(binding: MediaPlayerBinding3) {
        binding.playerView.player?.seekToNextMediaItem()
        showPlayerControls(animate = false, viaSeek = true)
        trackPlayerAction(AnalyticsScreen.PLAYLIST_SKIP_FWD, null)
    }

    /** Goes back to the previous chapter the player holds (or the start of this one). */
    fun playPrevious(binding: MediaPlayerBinding3) {
        binding.playerView.player?.seekToPrevious()
        showPlayerControls(animate = false, viaSeek = true)
        trackPlayerAction(AnalyticsScreen.PLAYLIST_SKIP_BACK, null)
    }

    /** The close button ends the playback as the back press does. */
    fun closePlayer() = finishPlayback(AnalyticsScreen.PLAYER_CLOSE, null)

    /** The ambience icon: the host opens the ambient sounds sheet for this player (as the playlist player's). */
    fun openAmbientSounds() {
        showPlayerControls(animate = false, viaSeek = true)
        view?.onEvent(ContentDelegate(this, 0))
    }

    /** The timer icon: the host opens the sleep timer sheet for this player (as the playlist player's). */
    fun openSleepTimer() {
        showPlayerControls(animate = false, viaSeek = true)
        (view as FeatureListener?)?.setSleepTimerListener(ContentDelegate(this, 0))
    }

    /** Whether the download tooltip shows; the toolbar's download icon toggles it. */
    val downloadTooltipLiveData = MutableLiveData<Boolean>(false)

    fun toggleDownloadTooltip() {
        downloadTooltipLiveData.value = downloadTooltipLiveData.value != true
    }

    /** A tap on the controls [view] hides them when they show, else shows them again. */
    fun toggleControlsVisibility(view: View) {
        if (controlsStateLiveData.value is ControlViewVisibility.Visible) {
            postControlsState(ControlViewVisibility.Hidden(true))
        } else {
            showPlayerControls()
        }
    }

    fun setPlaybackControlsVisible(visible: Boolean) {
        // Episodes always keep the view's controls hidden, whatever visible is.
        if (MCSingleType.from(currentMedia?.singleType) == MCSingleType.EPISODE) {
            view?.setControlsVisible(false)
        } else {
            view?.setControlsVisible(visible)
        }
    }

}
