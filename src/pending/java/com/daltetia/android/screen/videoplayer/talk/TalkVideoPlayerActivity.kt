/*
 * Hosts the talk video player screen. It wires the control listeners and the view model observers,
 * fills the view model's metadata from the launch intent on a fresh start, and then starts and
 * binds the media player service. startPlaybackIfReady is called from two places, once after the
 * media-ready flag is set in onCreate and once after the player-ready flag is set when the service
 * connects. Player state updates drive the loading spinner and the play and pause buttons, and a
 * completed state leaves the screen. On destroy the engine's callback is cleared and the service
 * is unbound.
 */
package com.daltetia.android.screen.videoplayer.talk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import app.core.mobile.common.BaseActivity
import app.core.mobile.common.getStatusBarHeight
import app.core.mobile.databinding.ActivityTalkVideoPlayerBinding
import app.core.mobile.feature.media.model.MediaItem
import app.core.mobile.feature.media.model.PlayerState
import app.core.mobile.feature.videoplayer.talk.BackClickListener
import app.core.mobile.feature.videoplayer.talk.CloseClickListener
import app.core.mobile.feature.videoplayer.talk.ErrorObserver
import app.core.mobile.feature.videoplayer.talk.FavouriteToggleListener
import app.core.mobile.feature.videoplayer.talk.PlayPauseObserver
import app.core.mobile.feature.videoplayer.talk.ProgressSeekListener
import app.core.mobile.feature.videoplayer.talk.ShareClickListener
import app.core.mobile.feature.videoplayer.talk.ShareObserver
import app.core.mobile.feature.videoplayer.talk.TalkVideoPlayerViewModel
import app.core.mobile.feature.videoplayer.talk.TitleObserver
import app.core.mobile.theme.AppTheme

import com.daltetia.android.R
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton

class TalkVideoPlayerActivity : BaseActivity<ActivityTalkVideoPlayerBinding, TalkVideoPlayerViewModel>() {

    /**
     * This is looked up in onCreate inside the binding's container. While it is null, the padding,
     * listener and play/pause updates are all skipped.
     */
    private var playerView: ConstraintLayout? = null

    /**
     * This is assigned only in onServiceConnected and stays null before that, so every use goes
     * through a safe call.
     */
    private var mediaPlayerEngine: MediaPlayerEngine? = null

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * The same layout is returned whatever the theme.
     */
    override fun getLayoutResource(theme: AppTheme): Int {
        return R.layout.activity_talk_video_player
    }

    override fun getViewModelClass(): Class<TalkVideoPlayerViewModel> {
        return TalkVideoPlayerViewModel::class.java
    }

    /**
     * Connection to the [MediaPlayerEngine] service; the engine is taken from its binder once connected.
     */
    private val serviceConnection = object : ServiceConnection {

        // Runs after the bindService call in onCreate. The binder is cast to
        // MediaPlayerEngine.Binder, so a binder of any other type throws ClassCastException here.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            logger.debug(tag, "Media Service - onServiceConnected")
            mediaPlayerEngine = (service as MediaPlayerEngine.Binder).getInstance()
            mediaPlayerEngine.let {
                it?.setBound(true)
            }
            with(viewModel) {
                // The player-ready flag is set before startPlaybackIfReady runs, so that call sees
                // the service side as ready. The media side is flagged in onCreate.
                isPlayerReady.set(true)
                logger.debug(tag, "isPlayerReady: ${isPlayerReady.get()}")
                startPlaybackIfReady()
            }
        }

        // Disconnection only logs, and mediaPlayerEngine keeps its last reference.
        override fun onServiceDisconnected(name: ComponentName) {
            logger.debug(tag, "Media Service - onServiceConnected")
        }

    }

    /**
     * A null state is ignored. LOADING shows the spinner and BUFFERING hides it. PLAYING, PAUSED
     * and STOPPED also hide it and switch the play and pause buttons. COMPLETED passes this
     * lifecycle to the engine and leaves the screen.
     */
    private fun onPlayerStateChanged(state: PlayerState?) {
        state?.let {
            logger.debug(tag, "player state live data received - state: $it")
            when (it) {
                PlayerState.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                PlayerState.BUFFERING -> {
                    binding.progressBar.visibility = View.GONE
                }
                PlayerState.PLAYING -> {
                    binding.progressBar.visibility = View.GONE
                    setPlayPauseVisible(true)
                }
                PlayerState.PAUSED, PlayerState.STOPPED -> {
                    binding.progressBar.visibility = View.GONE
                    setPlayPauseVisible(false)
                }
                PlayerState.COMPLETED -> {
                    mediaPlayerEngine?.attachLifecycle(lifecycle)
                    // super.onBackPressed is called directly, so the override below that routes to
                    // viewModel.handleBack is bypassed on completion.
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * When show is true, pause is visible and enabled while play is disabled and INVISIBLE, so it
     * still takes up its layout space. When show is false the roles are reversed. The buttons are
     * looked up again on every call.
     */
    private fun setPlayPauseVisible(show: Boolean) {
        playerView?.apply {
            if (show) {
                findViewById<ImageView>(R.id.exo_play)?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.exo_play)?.isEnabled = false
                findViewById<ImageView>(R.id.exo_pause)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.exo_pause)?.isEnabled = true
            } else {
                findViewById<ImageView>(R.id.exo_play)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.exo_play)?.isEnabled = true
                findViewById<ImageView>(R.id.exo_pause)?.visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.exo_pause)?.isEnabled = false
            }
        }
    }

    /**
     * System back goes to the view model instead of finishing the activity here.
     */
    override fun onBackPressed() {
        viewModel.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same intent first asks any running instance of the service to stop, and is then used
        // to start and bind the service at the end of onCreate.
        val sleepMediaIntent = Intent(this, MediaPlayerEngine::class.java)
        stopService(sleepMediaIntent)

        window
                ?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        playerView = binding
                ?.container
                ?.findViewById(R.id.layout_talk_video_player_view)
        // The spinner stays visible until a player state other than LOADING arrives.
        binding.progressBar.visibility = View.VISIBLE
        playerView?.apply {
            // Top padding becomes the status bar height so the controls clear the status bar.
            // Left, right and bottom come from top_panel_layout, or 0 when that view is missing.
            setPadding(findViewById<ConstraintLayout>(R.id.top_panel_layout)?.paddingLeft ?: 0,
                    getStatusBarHeight(this@TalkVideoPlayerActivity.resources),
                    findViewById<ConstraintLayout>(R.id.top_panel_layout)?.paddingRight ?: 0,
                    findViewById<ConstraintLayout>(R.id.top_panel_layout)?.paddingBottom ?: 0)
        }
        playerView?.findViewById<ImageView>(R.id.icon_close)
                ?.setOnClickListener(BackClickListener(this))
        playerView?.findViewById<AppCompatSeekBar>(R.id.progress)
                ?.setOnSeekBarChangeListener(ProgressSeekListener(this))
        playerView?.findViewById<ImageView>(R.id.icon_close)
                ?.setOnClickListener(CloseClickListener(this))
        playerView?.findViewById<ImageView>(R.id.icon_share)
                ?.setOnClickListener(ShareClickListener(this))
        playerView?.findViewById<SilentlyCheckableToggleButton>(R.id.icon_favourite)
                ?.setOnToggleListener(FavouriteToggleListener(this))

        // These LiveData observers are tied to this activity, so they receive updates only while
        // it is at least started, and they are removed on destroy.
        with(viewModel) {
            playPauseState.observe(this@TalkVideoPlayerActivity, PlayPauseObserver(this@TalkVideoPlayerActivity))
            playerState.observe(this@TalkVideoPlayerActivity, Observer { onPlayerStateChanged(it) })
            mediaTitle.observe(this@TalkVideoPlayerActivity, TitleObserver(this@TalkVideoPlayerActivity))
            errorState.observe(this@TalkVideoPlayerActivity, ErrorObserver(this@TalkVideoPlayerActivity))
            shareState.observe(this@TalkVideoPlayerActivity, ShareObserver(this@TalkVideoPlayerActivity))
        }

        // On recreation this block is skipped, so the metadata, the loaded flag and the
        // media-ready flag are not set again here.
        if (savedInstanceState == null) {
            with(viewModel) {

                // A missing bundle, a missing key or a value that is not a Map gives null through
                // the safe cast. mediaItem is then null too.
                extras = (this@TalkVideoPlayerActivity.intent.extras
                        ?.getSerializable("key_intent_extras_map") as? Map<*, *>)

                mediaItem = (extras
                        ?.get("media_id") as? MediaItem)

                with(metadata) {
                    // A null mediaItem or a null field leaves the matching metadata value as an
                    // empty string.
                    title = mediaItem?.title ?: ""
                    subtitle = mediaItem?.subtitle ?: ""
                    imageUrl = mediaItem?.imageUrl ?: ""
                }

                mediaDataLoaded = true
                loadMediaData()

                // This pairs with the player-ready flag set in onServiceConnected, and each side
                // calls startPlaybackIfReady after setting its own flag.
                isMediaReady.set(true)
                logger.debug(tag, "isMediaDataReady: ${isMediaReady.get()}")
                startPlaybackIfReady()
            }
        }

        // Start and bind the media service
        startService(sleepMediaIntent)
        // The service is started before it is bound, so it is not tied only to this binding.
        // BIND_AUTO_CREATE creates the service if it is not running, and onServiceConnected
        // arrives later through the connection.
        bindService(sleepMediaIntent, serviceConnection, Context.BIND_AUTO_CREATE)

    }

    override fun onDestroy() {
        super.onDestroy()
        logger.debug(tag, "Media Service - onDestroy")
        // If the service never connected, mediaPlayerEngine is null and this step is skipped, but
        // unbindService still runs.
        mediaPlayerEngine?.setCallback(null)
        unbindService(serviceConnection)
    }

}
