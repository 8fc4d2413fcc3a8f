/*
 * Hosts the full-screen media player. onCreate stops the MediaPlayerEngine service when the view
 * model has no playback position. onViewCreated binds the playback service, wires the controller's
 * buttons and toggles to view-model actions, starts the loading-indicator timer and observes ten
 * LiveData streams through PlayerStateObserver2. playerViewState holds the controls' visibility
 * and is read again when fade animations finish in PlayerControlVisibilityAction.
 * playerControllerBinding exists only between onViewCreated and onDestroyView, so every helper
 * null-checks it. Teardown runs in two steps: onDestroyView unbinds the service connection and
 * onDestroy releases the engine.
 */
package player

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.FunctionObserver
import app.databinding.MediaPlayerBinding2
import app.databinding.MediaPlayerBinding3
import app.enums.PlaybackServiceHelper
import app.enums.bind
import app.parcel.AnalyticsScreen
import app.player.listeners.PlayerEventListener
import app.remoteconfig.DelayedAction
import app.sharing.BackPressHandler
import app.sqlite.ServiceConnectionImpl
import app.model3.ControlViewVisibility
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop
import app.model3.PlayerState
import app.model3.SingleMedia
import app.theme2.Theme
import storage.PlayerScreen
import app.gesture.TouchAction
import app.dailys.ViewAnimations
import com.airbnb.lottie.LottieDrawable
import com.daltetia.android.R
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import workflow.MasterViewModelListenerFragment
import java.util.Timer
import java.util.TimerTask

class MediaPlayerFragment : MasterViewModelListenerFragment<FullPlayerCallbacks, PlayerViewModel, MediaPlayerBinding3>(),
        PlayerScreen, BackPressHandler {

    /**
     * Used both as the log tag and as screenName.
     */
    @JvmField
    val logTag = "MediaPlayerFragmentNew"
    /**
     * Points at binding.chapterBinding from onViewCreated until onDestroyView sets it to null.
     */
    @JvmField
    var playerControllerBinding: MediaPlayerBinding2? = null
    /**
     * When non-null at onDestroy, its progress listener is cleared and the player is released.
     */
    @JvmField
    var mediaPlayerEngine : MediaPlayerEngine? = null

    /**
     * Read by PlayerControlVisibilityAction mode 1: when true, a finished animation is followed by
     * a fade-out of infoContainer.
     */
    var skipToVisible = false

    /**
     * Once set, it stops startLoadingTimer from scheduling a second DelayedAction; later calls
     * only set loadingVisible.
     */
    var loadingTimerTask: TimerTask? = null

    var loadingVisible = false

    @Suppress("LeakingThis")
    val playerStateListener = PlayerEventListener(this, 2)

    /**
     * Starts as Hidden(false) and is reset to it in onDestroyView, so each new view begins with
     * hidden controls.
     */
    var playerViewState : ControlViewVisibility = ControlViewVisibility.Hidden(false)

    /**
     * The same instance must reach both bind and unbindService, or the unbind would not match the
     * connection that was bound.
     */
    @Suppress("LeakingThis")
    val mediaSessionListener = ServiceConnectionImpl(this, 2)

    /**
     * The theme is ignored, so every theme uses the same layout.
     */
    override fun layoutResId(theme: Theme): Int = R.layout.fragment_media_player

    override val screenName: String get() = logTag

    override val viewModelClass: Class<PlayerViewModel> get() = PlayerViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerIntent = Intent(requireContext(), MediaPlayerEngine::class.java)
        // A position of zero or less means there is nothing to resume, so any running player
        // service is stopped before the screen starts fresh.
        if (viewModel.playbackPositionMs <= 0L) {
            activity?.application?.stopService(playerIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared before releasePlayer(), so progress callbacks cannot reach a destroyed
        // fragment.
        mediaPlayerEngine?.let {
            it.playbackProgressListener = null
            it.releasePlayer()
        }
        // Drops the view model's reference to this screen, since the view model can outlive the
        // fragment.
        viewModel.viewReference?.clear()
        viewModel.viewReference = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logger.debug(logTag, "Media Service - onDestroyView")
        // A later view then starts from hidden controls instead of the old view's state.
        playerViewState = ControlViewVisibility.Hidden(false)
        playerControllerBinding = null
        // The connection onViewCreated bound is dropped (a new view binds it again); the engine
        // is kept for onDestroy, which releases it.
        activity?.application?.unbindService(mediaSessionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.application?.let { application ->
            PlaybackServiceHelper.bind(application, mediaSessionListener)
        }

        // The chapter binding is the controller that all of the wiring below uses.
        playerControllerBinding = binding.chapterBinding
        // The loading animation loops until something hides it.
        playerControllerBinding?.animationView?.repeatCount = LottieDrawable.INFINITE

        startLoadingTimer()

        // A tap on the background while the controls are visible cancels the pending auto-hide
        // timer, marks the state Hidden(true) and fades infoContainer out; mode 0 then sets it
        // GONE unless the state became HiddenImmediate in the meantime. Any other state goes to
        // the view model's toggle.
        binding.root.setOnClickListener {
            if (playerViewState is ControlViewVisibility.Visible) {
                viewModel.hideControlsTimer?.cancel()
                viewModel.hideControlsTimer?.purge()
                // Set to null after cancel and purge so that a later schedule creates a fresh
                // timer.
                viewModel.hideControlsTimer = null
                playerViewState = ControlViewVisibility.Hidden(true)
                ViewAnimations.fadeOut(binding.infoContainer, PlayerControlVisibilityAction(this, 0))
            } else {
                viewModel.toggleControlsVisibility(binding.infoContainer)
            }
        }
        playerControllerBinding?.root?.setOnTouchListener(TouchAction(this, 1))
        playerControllerBinding?.root?.setOnClickListener {
            viewModel.toggleControlsVisibility(binding.infoContainer)
        }

        // AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        binding.playerView.resizeMode = 4

        // The controller label lets the toggle lambdas below refer to the binding itself rather
        // than to the toggle.
        playerControllerBinding?.apply controller@{
            // Pushes the toolbar down by the status bar height so it is not drawn under the status
            // bar.
            toolbar.setMarginTop(this@MediaPlayerFragment.getStatusBarHeight(), true)
            toolbar.setNavigationOnClickListener{
                onBackPressed()
            }
            // This toggle shows play when unchecked and pause when checked, and hands changes to
            // PlayStateToggleListener mode 1.
            favouriteToggle.apply {
                uncheckedDrawableRes = R.drawable.ic_play_61_61
                checkedDrawableRes = R.drawable.ic_pause_61_61
                setOnToggleListener(PlayStateToggleListener(this@MediaPlayerFragment, 1))
            }
            // Each control does what its view is (the binding's field names are not the views'
            // ids): exo_rew, exo_ffwd, skip_back, skip_forward, then share, ambience and timer.
            shareIcon.setOnClickListener {
                viewModel.rewind(binding)
            }
            thumbnailImage.setOnClickListener {
                viewModel.fastForward(binding)
            }
            playIcon.setOnClickListener {
                viewModel.playPrevious(binding)
            }
            forwardIcon.setOnClickListener {
                viewModel.playNext(binding)
            }
            binding.toolbarBinding.shareButton.setOnClickListener {
                viewModel.closePlayer()
            }
            rewindIcon.setOnClickListener {
                viewModel.onShareClicked()
            }
            iconImage.setOnClickListener {
                viewModel.openAmbientSounds()
            }
            binding.toolbarBinding.downloadButton.setOnClickListener {
                viewModel.toggleDownloadTooltip()
            }
            nextIcon.setOnClickListener {
                viewModel.openSleepTimer()
            }
            // Both favourite toggles get the same pair of drawables, so the copied state looks the
            // same in either place.
            downloadToggle.apply {
                uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_25_25
                binding.toolbarBinding.favoriteToggle.uncheckedDrawableRes = R.drawable.ic_favourite_unfilled_25_25
                checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25
                binding.toolbarBinding.favoriteToggle.checkedDrawableRes = R.drawable.ic_favourite_filled_red_25_25
                setOnToggleListener(FavouriteToggleListener(this@MediaPlayerFragment, this@controller))
            }
            binding.toolbarBinding.favoriteToggle.setOnToggleListener(FavouriteToggleListener(this@controller, this@MediaPlayerFragment))
        }

        playerControllerBinding?.downloadToggle?.setOnToggleListener(
                PlayStateToggleListener(this@MediaPlayerFragment, 2))
        // Stays empty until mediaTitleLiveData delivers a title.
        binding.titleText.text = ""
        // Each stream gets its own PlayerStateObserver2 mode. Tying them to viewLifecycleOwner
        // stops delivery at onDestroyView, when playerControllerBinding becomes null.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 1), 11))
        viewModel.mediaLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 2), 11))
        viewModel.sleepTimerActiveLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 3), 11))
        viewModel.mediaTitleLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 4), 11))
        viewModel.ratingLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 5), 11))
        viewModel.subtitlesShownLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 6), 11))
        viewModel.chaptersLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 7), 11))
        viewModel.chapterLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 8), 11))
        viewModel.controlsStateLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 9), 11))
        viewModel.playerStateLiveData.observe(viewLifecycleOwner, FunctionObserver(PlayerStateObserver2(this, 0), 11))
    }

    /**
     * The toolbar's navigation button also comes here. Returning true marks the back press as
     * handled, so closing is left to finishPlayback.
     */
    override fun onBackPressed(): Boolean {
        viewModel.finishPlayback(AnalyticsScreen.PLAYER_CLOSE, null)
        return true
    }

    fun startLoadingTimer() {
        playerControllerBinding?.let { playerControllerBinding ->
            loadingVisible = true
            // Schedules only when the animation is not yet visible and no task is pending. For
            // example, the first call from onViewCreated schedules DelayedAction to run after 200
            // ms.
            if (playerControllerBinding.animationView.visibility != View.VISIBLE && loadingTimerTask == null) {
                val delayedAction = DelayedAction(1, this, playerControllerBinding)
                // Timer runs the task on its own background thread once the 200 ms delay has
                // passed.
                Timer("LoadingVisibleMinTimerTask").schedule(delayedAction, 200)
                loadingTimerTask = delayedAction
            }
        }
    }

    /**
     * Switches to video mode: it hides the card and the player frame, and darkens the divider to
     * black at alpha 0.55.
     */
    fun showVideoView() {
        logger.debug(logTag, "showVideoView - playerControllerBinding: ${playerControllerBinding}")
        context?.run {
            playerControllerBinding?.apply {
                cardView?.visibility = View.GONE
                divider?.setBackgroundColor(ContextCompat.getColor(this@run, R.color.colorBlack))
                divider?.alpha = 0.55f
            }
            binding.playerFrame.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Reverses showVideoView: the card and the frame become visible, and the divider turns
         * grey at alpha 0.90. Without a context or a binding it does nothing.
         */
        fun showPlayerBackground(fragment: MediaPlayerFragment) {
            fragment.context?.let { context ->
                fragment.playerControllerBinding?.apply {
                    cardView?.visibility = View.VISIBLE
                    divider?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGrey9))
                    divider?.alpha = 0.90f
                }
                fragment.binding.playerFrame.visibility = View.VISIBLE
            }
        }
    }

}
