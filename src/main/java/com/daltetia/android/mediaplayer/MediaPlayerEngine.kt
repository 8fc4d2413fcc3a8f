/*
 * Runs as an Android Service that owns a player for the main playlist, attaches it to a Media3
 * PlayerView, and drives a companion ambientSoundPlayer, with MediaPlayerBinder handing the
 * service to clients. initPlayer has to build the player first; until then the player calls in the
 * play, seek and pause methods are skipped because player is null. play turns SingleMedia entries
 * into media items with a VTT transcript track, and playUri feeds one URI to the ambient player. H
 * caches the playback position and starts progress polling on the main handler. release,
 * releasePlayer, onTaskRemoved and onDestroy all end in resetPlayer, which clears cached state,
 * pending handler posts and the notification binding.
 */
package com.daltetia.android.mediaplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.daltetia.android.R
import download.DownloadUtil
import app.dispatch2.i0_2
import app.dispatch2.n_2
import app.dispatch2.r_2
import com.google.common.collect.ImmutableList
import javax.inject.Inject
import app.player.listeners.PlayerEventListener
import logging.Logger2
import app.model3.SingleMedia
import mu.c_2
import dagger.android.HasAndroidInjector
import app.player.listeners.f0_2
import media.player.AmbientSoundPlayer
import media.player.MainHandlerProvider
import playback.MediaNotificationListener
import playback.MediaPlayerBinder
import media.player.MediaPlayerProvider
import media.player.MediaServiceLifecycleObserver
import playback.PlaybackProgressListener
import androidx.media3.ui.DefaultMediaDescriptionAdapter
import androidx.media3.common.MimeTypes
import app.tasks2.MultiTaskRunnable
import workflow.MasterViewModelListenerFragment
import androidx.media3.common.util.Assertions
import x4.u0_2
import x4.v_2
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements u0_2, whose callbacks reach the engine once addPlayerEventsListener(this) registers
 * it with a newly built player, and HasAndroidInjector, answered with the injected c_2.
 */
class MediaPlayerEngine : Service(), u0_2, HasAndroidInjector {

    companion object {
        /**
         * Set in onStartCommand and cleared in onDestroy, so it stays null for a service that is
         * only bound and never started.
         */
        var instance: MediaPlayerEngine? = null
    }

    @Inject
    lateinit var logger: Logger2

    @Inject
    lateinit var ambientSoundPlayer: AmbientSoundPlayer

    @Inject
    lateinit var androidInjector: c_2

    override fun androidInjector(): c_2 = androidInjector

    /**
     * Incremented in onBind and decremented in onUnbind; the class itself never reads it.
     */
    val binderCount: AtomicInteger = AtomicInteger()

    var playbackProgressListener: PlaybackProgressListener? = null

    private val binder = MediaPlayerBinder(this)

    /**
     * Taken from z() when H sees playWhenReady in state 3; clearState resets it to 0.
     */
    private var cachedPlaybackPosition: Long = 0

    /**
     * Passed to W before loading; clearState puts it back to true, and nothing in this class sets
     * it to false.
     */
    private var cachedPlayWhenReady: Boolean = true

    /**
     * Created on first access from MainHandlerProvider.instance; progress requests are posted to
     * it, and resetPlayer removes every callback and message queued on it.
     */
    val handler: Handler by lazy(MainHandlerProvider.instance)

    init {
        // creates a lazy holder whose value is never read
        lazy(MediaPlayerProvider(this, 0))
    }

    /**
     * Keeps issueNextProgressRequest from posting a second runnable while one is pending; in this
     * class only resetPlayer clears it.
     */
    var handlerMessageQueued: Boolean = false

    /**
     * Built once by startPlaybackProgressListening and dropped by resetPlayer;
     * issueNextProgressRequest posts nothing while it is null.
     */
    var timeRemainingFetchRunnable: MultiTaskRunnable? = null

    /**
     * Null until initPlayer builds it and again after resetPlayer; the engine's own methods reach
     * it only through null-safe calls.
     */
    var player: i0_2? = null

    @Inject
    lateinit var downloadUtil: DownloadUtil

    /**
     * Created together with a new player in initPlayer and detached with c(null) in resetPlayer;
     * it is not rebuilt when initPlayer reuses an existing player.
     */
    private var playerNotificationManager: f0_2? = null

    /**
     * Added to a screen lifecycle by initPlayer and bindLifecycle, and removed by release.
     */
    private val lifecycleObserver = MediaServiceLifecycleObserver()

    /**
     * Built on first use and then reused, so each play call hands the same object to both Q and
     * l.a.
     */
    private val playEventListener by lazy { PlayerEventListener(this, 1) }

    /**
     * The ambient block runs first. The main player is then either built and wired to the view,
     * the engine listener and the notification, or, if one exists, only reattached.
     * overrideRepeatMode is applied in both branches when given, and isCastOpen resets cached
     * state.
     */
    fun initPlayer(playerView: PlayerView, context: Context, lifecycleOwner: MasterViewModelListenerFragment<*, *, *>, overrideRepeatMode: Int?, isCastOpen: Boolean) {
        logger.log("MediaPlayerEngine", "initPlayer - player: $player")

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Inside with(ambientSoundPlayer), unqualified names such as player, volume and clearState
        // resolve to ambientSoundPlayer's members where it has them and only otherwise to the
        // engine's; this@MediaPlayerEngine forces the engine's.
        with(ambientSoundPlayer) {
            logger.log("AmbientSoundPlayer", "initPlayer - player: $player")

            if (isCastOpen) {
                clearState()
            }

            if (player == null) {
                val builder = r_2(context)
                val loadControl = DefaultLoadControl()
                // Assertions.checkState throws IllegalStateException if builder.t is already true,
                // so every builder field has to be written before that flag is set.
                Assertions.checkState(!builder.t)
                builder.f = n_2(loadControl, 0)
                val trackSelector = DefaultTrackSelector(context)
                Assertions.checkState(!builder.t)
                builder.e = n_2(trackSelector, 1)
                // 15 s seek increments
                Assertions.checkState(!builder.t)
                builder.n = 15000L
                Assertions.checkState(!builder.t)
                builder.o = 15000L
                val mediaSourceFactory = b6.p_2(context)
                val dataSourceFactory = downloadUtil.createDownloadManagerConfig()
                mediaSourceFactory.b = dataSourceFactory
                val factoryLoader = mediaSourceFactory.a
                // The loader's b and d collections are cleared only when the factory actually
                // changes; passing the same factory keeps them.
                if (dataSourceFactory != factoryLoader.e) {
                    factoryLoader.e = dataSourceFactory
                    factoryLoader.b.clear()
                    factoryLoader.d.clear()
                }
                Assertions.checkState(!builder.t)
                builder.d = n_2(mediaSourceFactory, 2)
                player = builder.a()
            }

            logger.log("AmbientSoundPlayer", "init complete. player: $player")

            player?.X(2)
            volume = this.volume

            if (isCastOpen) {
                // Unlike the unqualified call before the build, this one always resets the
                // engine's cached position and play-when-ready.
                this@MediaPlayerEngine.clearState()
            }
        }

        // Read outside the with block, so this is the engine's own player.
        val existingPlayer = player
        if (existingPlayer == null) {
            val builder = r_2(context)
            val loadControl = DefaultLoadControl()
            Assertions.checkState(!builder.t)
            builder.f = n_2(loadControl, 0)
            val trackSelector = DefaultTrackSelector(context)
            Assertions.checkState(!builder.t)
            builder.e = n_2(trackSelector, 1)
            // 15 s seek increments
            Assertions.checkState(!builder.t)
            builder.n = 15000L
            Assertions.checkState(!builder.t)
            builder.o = 15000L
            val mediaSourceFactory = b6.p_2(context)
            val dataSourceFactory = downloadUtil.createDownloadManagerConfig()
            mediaSourceFactory.b = dataSourceFactory
            val factoryLoader = mediaSourceFactory.a
            if (dataSourceFactory != factoryLoader.e) {
                factoryLoader.e = dataSourceFactory
                factoryLoader.b.clear()
                factoryLoader.d.clear()
            }
            Assertions.checkState(!builder.t)
            builder.d = n_2(mediaSourceFactory, 2)
            val newPlayer = builder.a()
            // The same three calls repeat in the else branch, so overrideRepeatMode = 2 gives V =
            // 2 and T(2, 4, 2) for a new or reused player alike; null leaves both untouched.
            overrideRepeatMode?.let {
                newPlayer.h0()
                newPlayer.V = it
                newPlayer.T(2, 4, it)
            }
            player = newPlayer
            playerView.player = newPlayer
            // Only a newly built player gets the engine registered; a reused one keeps whatever
            // listeners it already had.
            addPlayerEventsListener(this)

            logger.log("MediaPlayerEngine", "createPlayerNotificationManager")
            // The same channel id is used each time a player is built. On API 26 and above,
            // each such initPlayer therefore updates one notification channel.
            val channelId = TAG
            // The drawables supply the small, play, pause, stop, rewind, fast-forward, previous
            // and next icons, and MediaNotificationListener receives this service.
            val notificationManager = f0_2(
                    context,
                    channelId,
                    NOTIFICATION_ID,
                    DefaultMediaDescriptionAdapter(null),
                    MediaNotificationListener(this),
                    R.drawable.exo_notification_small_icon,
                    R.drawable.exo_notification_play,
                    R.drawable.exo_notification_pause,
                    R.drawable.exo_notification_stop,
                    R.drawable.exo_notification_rewind,
                    R.drawable.exo_notification_fastforward,
                    R.drawable.exo_notification_previous,
                    R.drawable.exo_notification_next)
            playerNotificationManager = notificationManager
            // Each block below writes its field only when the value differs from the target and
            // calls b() only then, so an unchanged setting triggers no b() call; G and H are set
            // to 1 the same way.
            if (notificationManager.u) {
                notificationManager.u = false
                notificationManager.b()
            }
            playerNotificationManager?.apply {
                if (w) {
                    w = false
                    b()
                }
            }
            playerNotificationManager?.apply {
                if (t) {
                    t = false
                    b()
                }
            }
            playerNotificationManager?.apply {
                if (v) {
                    v = false
                    b()
                }
            }
            playerNotificationManager?.apply {
                if (y) {
                    y = false
                    b()
                }
            }
            playerNotificationManager?.apply {
                if (A) {
                    A = false
                    b()
                }
            }
            playerNotificationManager?.apply {
                if (x) {
                    x = false
                    b()
                }
            }
            playerNotificationManager?.apply {
                if (z) {
                    z = false
                    b()
                }
            }
            playerNotificationManager?.apply {
                if (G != 1) {
                    G = 1
                    b()
                }
            }
            // c receives the player between the G and H updates; resetPlayer later passes null to
            // the same method.
            playerNotificationManager?.c(player)
            playerNotificationManager?.apply {
                if (H != 1) {
                    H = 1
                    b()
                }
            }

            // NotificationChannel exists only from API 26, so older devices create no channel;
            // IMPORTANCE_LOW shows the notification without sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val systemNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // builds the channel used by the playback notification
                val mChannel = NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                systemNotificationManager.createNotificationChannel(mChannel)
            }
        } else {
            // A reused player is only moved to this view; the notification manager and engine
            // listener from its first build stay as they were.
            playerView.player = existingPlayer
            overrideRepeatMode?.let {
                existingPlayer.h0()
                existingPlayer.V = it
                existingPlayer.T(2, 4, it)
            }
        }

        // Hidden on every call, even though play attaches a VTT track to each item.
        playerView.subtitleView?.visibility = View.GONE
        logger.log("MediaPlayerEngine", "init complete. player: $player")
    }

    /**
     * If player or its l is null no listener is added, but the callback still runs, then with both
     * arguments null.
     */
    fun addPlayerEventsListener(listener: u0_2, callback: ((isPlaying: Boolean?, state: Int?) -> Unit)? = null) {
        logger.log("MediaPlayerEngine", "addPlayerEventsListener: ${listener::class.java.simpleName} + ${System.identityHashCode(listener)}; player: $player")
        player?.l?.a(listener)
        callback?.invoke(player?.F(), player?.G())
    }

    fun removePlayerEventsListener(listener: PlayerEventListener) {
        logger.log("MediaPlayerEngine", "removePlayerEventsListener: ${listener::class.java.simpleName} + ${System.identityHashCode(listener)}")
        player?.Q(listener)
    }

    /**
     * Calls h() unless position minus u is at or below zero and the timeline lookup finds an
     * earlier item; in that case it moves to that item and calls k(5, ...) with E() minus 15000,
     * so E() = 180000 gives 165000.
     */
    fun seekBack() {
        logger.log("MediaPlayerEngine", "SEEK - seekBack")
        player?.run {
            val currentPosition = z()
            h0()
            if (currentPosition - u <= 0L) {
                val timeline = B()
                if (!timeline.q()) {
                    val windowIndex = x()
                    h0()
                    val repeatMode = E
                    // A value of 1 is looked up as 0; 0 and 2 pass unchanged.
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    h0()
                    // -1 means no earlier item, so control falls through to h().
                    if (timeline.l(windowIndex, mode, F) != -1) {
                        seekToPreviousMediaItem()
                        k(5, E() - 15_000L)
                        return
                    }
                }
            }
            // Reached when the position check fails, when q() is true or when the lookup returns
            // -1.
            h()
        }
    }

    fun seekToNextMediaItem() {
        logger.log("MediaPlayerEngine", "SEEK - seekToNextMediaItem")
        player?.run {
            val timeline = B()
            // When q() is true the index is -1 at once, and -1 skips the seek entirely.
            val nextIndex = if (timeline.q()) {
                -1
            } else {
                val windowIndex = x()
                h0()
                val repeatMode = E
                val mode = if (repeatMode == 1) 0 else repeatMode
                h0()
                timeline.e(windowIndex, mode, F)
            }
            if (nextIndex != -1) {
                // seeks to the default position of the target item
                if (nextIndex == x()) {
                    // The third argument to j is true only when the lookup returns the current
                    // index. -9223372036854775807L equals Long.MIN_VALUE + 1, Media3's
                    // C.TIME_UNSET.
                    j(x(), -9223372036854775807L, true)
                } else {
                    j(nextIndex, -9223372036854775807L, false)
                }
            }
        }
    }

    fun seekToPreviousMediaItem() {
        logger.log("MediaPlayerEngine", "SEEK - seekToPreviousMediaItem")
        player?.o(6)
    }

    /**
     * With an index, j gets it with positionMs; without one, k(5, positionMs) is used. So
     * seekTo(2) calls j(2, 0, false), and seekTo(positionMs = 30000) calls k(5, 30000).
     */
    fun seekTo(index: Int? = null, positionMs: Long = 0) {
        logger.log("MediaPlayerEngine", "SEEK - seekTo - index: $index; position: $positionMs")
        if (index != null) {
            player?.j(index, positionMs, false)
        } else {
            player?.k(5, positionMs)
        }
    }

    /**
     * replay(true) passes 2 to X and replay() passes 0; initPlayer also passes 2 to the ambient
     * player's X.
     */
    fun replay(replay: Boolean = false) {
        logger.log("MediaPlayerEngine", "replay - $replay")
        player?.X(if (replay) 2 else 0)
    }

    /**
     * An empty playlist returns before any player call. Without restart only the listener
     * re-registration takes effect; items are loaded only when restart is true.
     */
    fun play(playlist: List<SingleMedia>, restart: Boolean = false) {
        logger.log("MediaPlayerEngine", "play - items: $playlist; restart: $restart")

        if (playlist.isEmpty())
            return

        // The listener is re-registered on every non-empty call, whether or not restart is set.
        player?.Q(playEventListener)
        player?.l?.a(playEventListener)

        if (restart) {
            // Because clearState runs first, the engine's cached values are 0 and true by the time
            // they are read below.
            clearState()
            logger.log("MediaPlayerEngine", "loadState")

            player?.run {
                W(cachedPlayWhenReady)
                logger.log("MediaPlayerEngine", "loading playback state - cachedPlaybackPosition: $cachedPlaybackPosition; cachedCurrentWindowIndex: ${x()}; cachedPlayWhenReady: ${F()}")
                val cachedCurrentWindowIndex = x()
                j(cachedCurrentWindowIndex, cachedPlaybackPosition, false) //set items position to scrubbed position
            }

            playlist.firstOrNull()?.url?.let { Uri.parse(it) }

            logger.log("MediaPlayerEngine", "preparePlayer - playlist")
            // Each item gets one subtitle configuration built from its transcriptUrl, with the
            // normalized text/vtt type, a = "en" and b = 1. A null url leaves the item's b null,
            // and i holds the SingleMedia itself.
            val mediaItems = playlist.map {
                val subtitle = x4.g0_2(f3.n_2().apply {
                    d = Uri.parse(it.transcriptUrl)
                    e = MimeTypes.normalizeMimeType("text/vtt")
                    a = "en"
                    b = 1
                })
                v_2().apply {
                    b = it.url?.let { url ->
                        Uri.parse(url)
                    }
                    i = it
                    h = ImmutableList.copyOf(listOf(subtitle))
                }.a()
            }
            player?.run {
                h0()
                val items = s(mediaItems)
                h0()
                U(items, 0, 0L, false)
            }

            player?.O()
        }
    }

    /**
     * A null uri calls stop and leaves cachedUri null. Otherwise the URI is read back from
     * cachedUri, made the only item passed to U with -1 and Long.MIN_VALUE + 1, then O() and
     * setPlayWhenReady(true) follow. As in initPlayer, player here resolves against
     * ambientSoundPlayer first.
     */
    fun playUri(uri: Uri?) {
        with(ambientSoundPlayer) {
            logger.log("AmbientSoundPlayer", "play - uri: $uri")
            this.cachedUri = uri
            if (uri == null) {
                stop()
            } else {
                logger.log("AmbientSoundPlayer", "loadState")
                player?.run {
                    W(cachedPlayWhenReady)
                    logger.log("AmbientSoundPlayer", "loading playback state - cachedPlayWhenReady: ${F()}")
                }
                val currentUri = this.cachedUri!!
                logger.log("AmbientSoundPlayer", "preparePlayer")
                val mediaItem = v_2().apply {
                    b = currentUri
                }.a()
                player?.run {
                    h0()
                    val items = s(ImmutableList.of(mediaItem))
                    h0()
                    U(items, -1, -9223372036854775807L, true)
                }
                player?.O()
                this.setPlayWhenReady(true)
            }
        }
    }

    /**
     * Both players receive the same value; the ambient call still runs while player is null.
     */
    fun pause(play: Boolean) {
        logger.log("MediaPlayerEngine", "pause - play: $play")
        player?.W(play)
        ambientSoundPlayer.setPlayWhenReady(play)
    }

    /**
     * Of the u0_2 overrides in this class only H has a body; every other callback is ignored.
     */
    override fun A() {
    }

    override fun B(value: Int) {
    }

    override fun D() {
    }

    override fun E(data: PlaybackParameters?) {
    }

    override fun F(items: List<*>?) {
    }

    override fun G(data: Tracks?) {
    }

    /**
     * Does nothing when playWhenReady is false. Otherwise it starts progress polling without the
     * first-attempt bypass and, in state 3, caches z() (0 if player is null) as the position play
     * reads back.
     */
    override fun H(playbackState: Int, playWhenReady: Boolean) {
        logger.log("MediaPlayerEngine", "onPlayerStateChanged - playWhenReady: $playWhenReady; playbackState: $playbackState")
        if (playWhenReady) {
            startPlaybackProgressListening(false)
            // 3: the player is ready
            if (playbackState == 3) {
                val position = player?.z() ?: 0L
                cachedPlaybackPosition = position
                logger.log("MediaPlayerEngine", "cachedPlaybackPosition set to $position")
                player?.x()
            }
        }
    }

    override fun J(data: DeviceInfo?) {
    }

    override fun L(first: Int, second: Int) {
    }

    override fun N() {
    }

    override fun O(data: Player.Commands?) {
    }

    override fun Q(enabled: Boolean) {
    }

    override fun a(value: Int) {
    }

    override fun b(data: MediaMetadata?) {
    }

    override fun c(enabled: Boolean) {
    }

    override fun e(data: PlaybackException?) {
    }

    override fun f(data: Metadata?) {
    }

    override fun g(enabled: Boolean) {
    }

    override fun i(mediaItem: MediaItem?, value: Int) {
    }

    override fun j(data: AudioAttributes?) {
    }

    override fun k(data: CueGroup?) {
    }

    override fun l(value: Int, enabled: Boolean) {
    }

    override fun m(value: Float) {
    }

    override fun n(data: PlaybackException?) {
    }

    override fun p(value: Int) {
    }

    override fun q(data: VideoSize?) {
    }

    override fun s(value: Int, first: Player.PositionInfo?, second: Player.PositionInfo?) {
    }

    override fun u(enabled: Boolean) {
    }

    override fun y(data: TrackSelectionParameters?) {
    }

    override fun z(value: Int) {
    }

    /**
     * Resets only the two cached values and leaves the player, handler posts and notification
     * alone; play with restart and resetPlayer both call it.
     */
    fun clearState() {
        logger.log("MediaPlayerEngine", "Media Service - clear state")
        cachedPlaybackPosition = 0
        logger.log("MediaPlayerEngine", "cachedPlaybackPosition set to $cachedPlaybackPosition")
        cachedPlayWhenReady = true
        logger.log("MediaPlayerEngine", "cachedPlayWhenReady set to $cachedPlayWhenReady")
    }

    /**
     * The log message is passed as a lambda rather than a built string. Each bind increments
     * binderCount, and the same binder object is returned every time.
     */
    override fun onBind(intent: Intent?): IBinder? {
        logger.logDeferred({ MediaPlayerProvider(this, 1)() as String }, TAG)
        binderCount.incrementAndGet()
        return binder
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so logger and the other injected fields are set
        // before the first log call.
        dagger.android.AndroidInjection.inject(this)

        super.onCreate()
        logger.log(TAG, "Media Service - MediaPlayerEngine service created")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.log(TAG, "onStartCommand")
        instance = this
        // START_STICKY asks the system to recreate the service after it is killed; instance is set
        // again by that restart's onStartCommand.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        logger.log(TAG, "Media Service - onTaskRemoved")
        // Tears the player down and calls stopSelf through releasePlayer.
        releasePlayer()
    }

    override fun onDestroy() {
        logger.log(TAG, "Media Service - onDestroy")
        // resetPlayer skips P() when player is already null, so running it after releasePlayer
        // only clears state again.
        resetPlayer()
        instance = null
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logger.log(TAG, "Media Service - onUnbind")
        binderCount.decrementAndGet()
        return super.onUnbind(intent)
    }

    /** Hands the engine's lifecycle logging to [lifecycle] (the screen's, once its media completed). */
    fun bindLifecycle(lifecycle: Lifecycle) = lifecycle.addObserver(lifecycleObserver)

    /**
     * With a null lifecycle only the players are released. Inside with, resetPlayer resolves to
     * ambientSoundPlayer's own method, which resetPlayer has already called once through
     * releasePlayer.
     */
    fun release(lifecycle: Lifecycle?) {
        logger.log(TAG, "release")
        lifecycle?.removeObserver(lifecycleObserver)
        releasePlayer()
        with(ambientSoundPlayer) {
            logger.log("AmbientSoundPlayer", "release")
            logger.log("AmbientSoundPlayer", "releasePlayer - clearState: true")
            resetPlayer()
        }
    }

    fun releasePlayer() {
        // Fixed to true and only logged.
        val clearState = true
        logger.log(TAG, "releasePlayer - clearState: $clearState")
        resetPlayer()
        // stopSelf ends the started service; onDestroy follows once no client is bound and runs
        // resetPlayer again.
        stopSelf()
    }

    /**
     * Detaches the notification manager before P() runs and player is nulled. It empties the
     * handler before resetting the runnable and flag, so a later startPlaybackProgressListening
     * builds a fresh runnable and can post again.
     */
    fun resetPlayer() {
        logger.log(TAG, "resetPlayer - clearState: true")

        playerNotificationManager?.c(null)
        player?.let {
            it.P()
            player = null
        }
        clearState()

        logger.log(TAG, "stopPlaybackProgressListening")
        handler.removeCallbacksAndMessages(null)
        timeRemainingFetchRunnable = null
        handlerMessageQueued = false

        ambientSoundPlayer.resetPlayer()
    }

    /**
     * Posts only when both the listener and the runnable exist. isFirstAttempt posts even if g()
     * is not true or a post is pending; otherwise g() must be true and no post queued. For
     * example, (1000, false) with g() true and the flag clear posts once, and a repeat call before
     * the flag clears does nothing.
     */
    fun issueNextProgressRequest(delayMs: Long = 0, isFirstAttempt: Boolean = false) {
        logger.log(
                "MediaPlayerEngine",
                "issueNextProgressRequest - isPlaying: ${player?.g()}; handlerMessageQueued: $handlerMessageQueued; playbackProgressListener: $playbackProgressListener; timeRemainingFetchRunnable: $timeRemainingFetchRunnable"
        )
        if (playbackProgressListener != null && timeRemainingFetchRunnable != null) {
            if (isFirstAttempt || (player?.g() == true && !handlerMessageQueued)) {
                handlerMessageQueued = true
                handler.postDelayed(timeRemainingFetchRunnable!!, delayMs)
            }
        }
    }

    /**
     * The runnable is created once, so MultiTaskRunnable keeps the isFirstAttempt of the first
     * call after a reset; the flag on later calls only affects the posting check.
     */
    fun startPlaybackProgressListening(isFirstAttempt: Boolean = false) {
        logger.log("MediaPlayerEngine", "startPlaybackProgressListening - isFirstAttempt: $isFirstAttempt")
        if (timeRemainingFetchRunnable == null) {
            timeRemainingFetchRunnable = MultiTaskRunnable(this, isFirstAttempt, 2)
        }
        issueNextProgressRequest(0, isFirstAttempt)
    }

}

/**
 * Used as the log tag and as the notification channel id.
 */
private const val TAG = "MediaPlayerEngine"

/**
 * The id passed to f0_2 for the playback notification.
 */
private const val NOTIFICATION_ID = 1
