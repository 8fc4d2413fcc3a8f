/*
 * A player screen that binds to the playback service, shows a horizontally paged playlist of
 * square cards with neighbours peeking at the sides, and wires the playback, favourite, share and
 * other controls to listeners. Setup runs in onViewCreated: it binds the service, takes the
 * controller binding, schedules the loading indicator, sizes the pager and subscribes to thirteen
 * view-model LiveData streams. Teardown runs in reverse across onDestroyView and onDestroy.
 * playerControllerBinding exists only between those two points. Every helper reaches the controls
 * through it with a null-safe call, so a helper called outside that window does nothing.
 */
package player

import java.util.concurrent.TimeUnit
import app.imageload.formatClock
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.FunctionObserver
import app.databinding.MainFeedBinding
import app.databinding.VideoPlayerBinding
import display.DisplayInfo
import app.enums.PlaybackServiceHelper
import app.enums.bind
import app.player.listeners.PlayerEventListener
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setDebouncedClickListener
import app.ops.TensorOps.Companion.setMarginTop
import app.feed.adapter3.FeedAdapter
import app.gesture.TouchAction
import app.layout.ItemSize
import app.remoteconfig.DelayedAction as LoadingVisibleMinTimerTask
import app.model3.ControlViewVisibility
import app.model3.Program
import app.model3.Category as ProgramPlayerType
import app.onboarding.OnboardingSelectionListener
import app.parcel.AnalyticsScreen
import app.render.DispatchLambda
import app.sqlite.ServiceConnectionImpl
import app.sharing.BackPressHandler
import app.theme2.Theme
import ui.display.DeviceScreen
import com.daltetia.android.R
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import storage.PlayerScreen
import workflow.MasterViewModelListenerFragment
import java.util.Timer
import java.util.TimerTask

/**
 * Open so subclasses can reuse the player; it also acts as the PlayerScreen and handles back
 * presses.
 */
open class MediaPlaylistPlayerFragment :
    MasterViewModelListenerFragment<PlaylistPlayerCallbacks, MediaPlayerViewModel, VideoPlayerBinding>(),
    PlayerScreen, BackPressHandler {

    /**
     * The theme is ignored, so every theme inflates the same layout.
     */
    override fun layoutResId(theme: Theme): Int {
        return R.layout.fragment_media_playlist_player
    }

    /**
     * lateinit, so it must be assigned before onViewCreated; the pager sizing there reads it and
     * would throw if it were unset.
     */
    lateinit var displayInfo: DisplayInfo
    var pagerAdapter: FeedAdapter? = null
    /**
     * Set from binding.mainFeedBinding in onViewCreated and cleared in onDestroyView.
     */
    @JvmField
    var playerControllerBinding: MainFeedBinding? = null
    /**
     * Never assigned in this class. onDestroyView detaches its progress listener before dropping
     * the reference.
     */
    @JvmField
    var mediaPlayerEngine: MediaPlayerEngine? = null
    var serviceBound = false
    /**
     * The pending delayed loading task; while it is non-null, showLoadingAfterDelay will not
     * schedule another.
     */
    var loadingTimerTask: TimerTask? = null
    var loadingVisible = false
    /**
     * Reset to Hidden(false) whenever the view is destroyed, so a recreated view starts with
     * hidden controls.
     */
    var playerState: ControlViewVisibility = ControlViewVisibility.Hidden(false)
    val eventHandler = PlayerEventListener(this, 3)
    /**
     * The same connection object is bound in onViewCreated and unbound in onDestroy, which lets
     * the unbind match the bind.
     */
    val serviceConnection = ServiceConnectionImpl(this, 3)

    companion object {
        /** The screen for the master view model [masterClass] at [connectionId]. */
        @JvmStatic
        fun newInstance(masterClass: Class<*>, connectionId: Long) =
            questions.QuestionFragments.withArguments(MediaPlaylistPlayerFragment(), masterClass, connectionId, false)

        const val DEFAULT_FLAG = 0
        // Used both as the log tag and as the analytics screenName.
        private const val TAG = "MediaPlaylistPlayerFragment"

        // Tints the controllers' divider grey and shows the loading overlay
        @JvmStatic
        fun showLoadingOverlay(fragment: MediaPlaylistPlayerFragment) {
            // Needs an attached context to resolve the colour, so on a detached fragment nothing
            // changes, not even the visibility. It is the counterpart of hideLoadingOverlay, which
            // sets black, alpha 0.55 and GONE.
            fragment.context?.let { context ->
                fragment.playerControllerBinding?.let {
                    val loadingOverlay = it.dividerView
                    loadingOverlay?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGrey9))
                }
                val alpha2 = fragment.playerControllerBinding?.dividerView
                alpha2?.setAlpha(0.9f)
                fragment.binding.dividerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Tells the base fragment which ViewModel type to create for this screen.
     */
    override val viewModelClass: Class<MediaPlayerViewModel> get() {
        return MediaPlayerViewModel::class.java
    }

    override val screenName: String get() = TAG

    /**
     * Records the close event and always returns true, whatever the player state.
     */
    override fun onBackPressed(): Boolean {
        viewModel.trackPlayerEvent(AnalyticsScreen.PLAYER_CLOSE, null)
        return true
    }

    /**
     * viewModel is read right after super.onCreate, so the base class must already be able to
     * supply it here. A start time of zero or less is taken as no playback in progress, and the
     * engine service is stopped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serviceIntent = Intent(requireContext(), MediaPlayerEngine::class.java)
        if (viewModel.startPlayTime <= 0L) {
            activity?.stopService(serviceIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds through the application context because the bind in onViewCreated also uses the
        // application.
        activity?.application?.unbindService(serviceConnection)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logger.log(TAG, "Media Service - onDestroyView")
        playerState = ControlViewVisibility.Hidden(false)
        playerControllerBinding = null
        logger.log(TAG, "playerControllerBinding set: $playerControllerBinding")
        // Cancelling the pending task stops a 200 ms timer from touching the controller views
        // after they are gone. Nulling it lets the next view schedule again.
        loadingTimerTask?.cancel()
        loadingTimerTask = null
        mediaPlayerEngine?.let {
            it.playbackProgressListener = null
            // The listener is cleared before this call, so restarting the progress updates
            // delivers nothing back to the destroyed view.
            it.startPlaybackProgressListening(true)
        }
        mediaPlayerEngine = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = activity?.application
        if (app != null) {
            // The bind is skipped when the fragment has no activity, and onDestroy then unbinds a
            // connection that was never bound.
            PlaybackServiceHelper.bind(app, serviceConnection)
        }
        playerControllerBinding = binding.mainFeedBinding
        logger.log(TAG, "playerControllerBinding set: ${playerControllerBinding}")
        // Must follow the assignment above, because showLoadingAfterDelay does nothing while
        // playerControllerBinding is null.
        showLoadingAfterDelay()
        binding.root.setOnClickListener(PlayerClickListener2(this, 0))

        playerControllerBinding?.let {
            it.lottieView.repeatCount = ValueAnimator.INFINITE
            val feedAdapterLogger = logger
            val selectionListener = OnboardingSelectionListener(this, 0)
            val feedTheme = theme
            val themes = viewThemeProvider
            pagerAdapter = FeedAdapter(feedAdapterLogger, selectionListener, feedTheme, themes, displayInfo, 3)
            val paddingSmall = resources.getDimensionPixelSize(R.dimen.space_4x)
            val paddingLarge = resources.getDimensionPixelSize(R.dimen.space_4x)
            it.pager?.adapter = pagerAdapter
            // selectBySize chooses how many cards fit across the screen from three device-size
            // buckets. If the result is not a Double, 1.25 is used.
            val itemsPerScreen = (displayInfo as DeviceScreen).selectBySize(1.25, 1.5, 2.5)
            val scalar: Double = itemsPerScreen as? Double ?: 1.25
            // Subtracts the two outer paddings plus the gaps between the visible fractional cards.
            // Both paddings read space_4x. Example: width 1080, space_4x 32, scalar 1.25 gives
            // 1080 − 64 − 8 = 1008, and 1008 / 1.25 = 806.4, so finalSize is 806.
            val totalWidthMinusMargins = displayInfo.widthPixels - paddingSmall * 2 - (paddingLarge * (scalar - 1))
            val finalSize = (totalWidthMinusMargins / scalar).toInt()
            val size = ItemSize(finalSize, finalSize)
            logger.log(TAG, "PLAYLIST ITEM width: ${size.width}; height: ${size.height};")
            // Only the height goes onto the pager. The width stays as the layout defines it, and
            // the square size is only logged.
            val p = it.pager?.layoutParams
            p?.height = size.height
            it.pager?.layoutParams = p

            val offsetPx = resources.getDimensionPixelSize(R.dimen.playlist_card_peek)
            // Keeps two pages on each side attached. With the horizontal padding and clipToPadding
            // false, neighbouring cards draw inside the padding and peek in at the edges.
            it.pager?.offscreenPageLimit = 2
            it.pager?.setPadding(offsetPx, 0, offsetPx, 0)
            it.pager?.clipToPadding = false

            it.pager?.apply {
                // The listener receives the same peek offset used for the padding, so its page
                // transforms can match the visible overlap.
                registerOnPageChangeCallback(PlaylistPageListener(this@MediaPlaylistPlayerFragment, offsetPx))
            }

            it.pager.setOnTouchListener(TouchAction(this, 2))
        }
        // resize mode 4: zoom
        binding.playerView.setResizeMode(4)
        playerControllerBinding?.let {
            val toolbar = it.toolbar
            val topSystemInset = getStatusBarHeight()
            // Pushes the toolbar below the status bar by its measured height.
            toolbar.setMarginTop(topSystemInset, true)
            toolbar.setNavigationOnClickListener(PlayerClickListener2(this, 1))

            val toggleButton = it.primaryToggle
            // Unchecked shows play and checked shows pause, so the checked state means playback is
            // active.
            toggleButton.uncheckedDrawableRes = R.drawable.ic_play_61_61
            toggleButton.checkedDrawableRes = R.drawable.ic_pause_61_61
            toggleButton.setOnToggleListener(PlayerToggleListener2(this, 1))

            val secondaryIcon2 = it.secondaryIcon
            secondaryIcon2.setOnClickListener(PlayerClickListener2(this, 2))

            val leadingIcon = it.leadingIcon
            leadingIcon.setOnClickListener(PlayerClickListener2(this, 3))

            val tabIconTwo = it.tabIconTwo
            tabIconTwo.setOnClickListener(PlayerClickListener2(this, 4))

            val tabIconThree = it.tabIconThree
            tabIconThree.setOnClickListener(PlayerClickListener2(this, 5))

            val shareIcon1 = binding.lessonCardBinding.overlayImage
            shareIcon1.setDebouncedClickListener(PlayerVisibilityAction(this, 1))
            val tabIconOne = it.tabIconOne
            tabIconOne.setDebouncedClickListener(PlayerVisibilityAction(this, 2))

            val thumbnailImage = it.thumbnailImage
            thumbnailImage.setOnClickListener(PlayerClickListener2(this, 6))

            val extraIcon1 = binding.lessonCardBinding.coverImage
            extraIcon1.setOnClickListener(PlayerClickListener2(this, 7))

            val footerIcon = it.footerIcon
            footerIcon.setOnClickListener(PlayerClickListener2(this, 8))

            val secondaryToggle = it.secondaryToggle
            secondaryToggle.uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_25_25
            // The controller's favourite toggle and the lesson card's favourite toggle get the
            // same pair of heart drawables so both look the same.
            val unchecked = binding.lessonCardBinding.favoriteToggle
            unchecked.uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_25_25

            secondaryToggle.checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25
            val checked = binding.lessonCardBinding.favoriteToggle
            checked.checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25

            // Index 0 is for the controller toggle and index 1 for the lesson card toggle.
            secondaryToggle.setOnToggleListener(ToggleChangeListener(0, it, this))
            checked.setOnToggleListener(ToggleChangeListener(1, it, this))
        }

        val favouriteToggle = playerControllerBinding?.secondaryToggle
        // Sets a second toggle listener on the same secondaryToggle view that was given one above.
        favouriteToggle?.setOnToggleListener(PlayerToggleListener2(this, 2))
        binding.titleText.setText("")

        // Every observer is tied to viewLifecycleOwner, so it stops at onDestroyView and is
        // registered again when the view is rebuilt; observers do not pile up. Each
        // PlaylistLiveDataObserver gets its own index, 0 to 12, matching the stream it handles.
        viewModel.subtitlesShownLiveData.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 4), 13))
        viewModel.subtitles.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 5), 13))
        viewModel.currentMediaLiveData.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 6), 13))
        viewModel.playlist.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 7), 13))
        viewModel.chapterIndex.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 8), 13))
        viewModel.chapterList.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 9), 13))
        viewModel.sleepTimerActiveLiveData.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 10), 13))
        viewModel.ratingLiveData.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 11), 13))
        viewModel.playbackSpeedLiveData.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 12), 13))
        viewModel.chapters.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 0), 13))
        viewModel.currentChapter.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 1), 13))
        viewModel.controlsViewState.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 2), 13))
        viewModel.playerStateLiveData.observe(viewLifecycleOwner, FunctionObserver(PlaylistLiveDataObserver(this, 3), 13))
    }

    /** Hands the engine's play state (playing, playback state) to the view model, as the playlist observer's callback does. */
    fun processMediaPlayerEvents(isPlaying: Boolean?, state: Int?) = DispatchLambda(this, 15).onResult(isPlaying, state)

    /**
     * Does nothing if the view is gone. Fills the title, author and duration lines, then sets the
     * four optional controls from the program's actions.
     */
    fun updateControls(program: Program) {
        playerControllerBinding?.let {
            it.footerText.text = program.title
            it.titleText.text = program.author
            it.subtitleText.text = formatClock(program.durationMs, TimeUnit.SECONDS)

            val tabIconOne = it.tabIconOne
            // All four optional controls are hidden first, so a control left visible by the
            // previous program disappears unless the new program lists its action.
            tabIconOne.visibility = View.GONE

            val secondaryToggle = it.secondaryToggle
            secondaryToggle.visibility = View.GONE

            val thumbnailImage = it.thumbnailImage
            thumbnailImage.visibility = View.GONE

            val footerIcon = it.footerIcon
            footerIcon.visibility = View.GONE

            // Only the actions listed turn controls on, and a repeated action just sets the same
            // view visible again. Example: actions [SHARE, TIMER] show tabIconOne and footerIcon,
            // while the favourite toggle and thumbnail stay hidden.
            for (type in program.playerOptions.actions.toList()) {
                when (type) {
                    ProgramPlayerType.SHARE -> tabIconOne.visibility = View.VISIBLE
                    ProgramPlayerType.FAVOURITE -> {
                        secondaryToggle.visibility = View.VISIBLE
                        // The favourite toggle's checked state comes from program.isFeatured.
                        secondaryToggle.setCheckedState(program.isFeatured)
                    }
                    ProgramPlayerType.AMBIENCE -> thumbnailImage.visibility = View.VISIBLE
                    ProgramPlayerType.TIMER -> footerIcon.visibility = View.VISIBLE
                    else -> {}
                }
            }
        }
    }

    fun showLoadingAfterDelay() {
        playerControllerBinding?.let {
            // Marked visible even when the indicator is already showing or a task is already
            // pending.
            loadingVisible = true
            val lottieView = it.lottieView
            // Schedules only if the animation is not already visible and no task is pending, so
            // repeated calls during one load start one timer at most.
            if (!(lottieView.visibility == View.VISIBLE || loadingTimerTask != null)) {
                loadingTimerTask = LoadingVisibleMinTimerTask(2, this, it).apply {
                    // Each call creates a new non-daemon Timer thread that runs the task once
                    // after 200 ms. The task receives the controller binding captured at
                    // scheduling time.
                    Timer("LoadingVisibleMinTimerTask", false).schedule(this, 200L)
                }
            }
        }
    }

    /**
     * Reverses showLoadingOverlay: the divider goes back to black at 55% alpha and the overlay is
     * removed. Without a context nothing changes.
     */
    fun hideLoadingOverlay() {
        context?.let { context ->
            playerControllerBinding?.let {
                val loadingOverlay = it.dividerView
                loadingOverlay?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlack))
            }

            val alpha2 = playerControllerBinding?.dividerView
            alpha2?.setAlpha(0.55f)
            binding.dividerView.visibility = View.GONE
        }
    }
}
