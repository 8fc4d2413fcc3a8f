/*
 * Routes service connection callbacks by kind: 0 to an InvalidationServiceClient, 1 to a
 * ConnectionHolder, 2 to a MediaPlayerFragment, and any other value to a
 * MediaPlaylistPlayerFragment. Each callback casts target to its kind's type, so a mismatched pair
 * throws ClassCastException. Connecting hands the binder to the target as a service, a posted
 * runnable or a player engine, and disconnecting clears or resets what connecting set.
 */
package app.sqlite

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.connection.ConnectedRunnable
import app.connection.ConnectionHolder
import app.connection.DisconnectedRunnable
import app.invalidation.InvalidationServiceClient
import playback.MediaPlayerBinder
import player.MediaPlayerFragment
import player.PlayerViewModel
import player.MediaPlaylistPlayerFragment
import player.MediaPlayerViewModel
import java.lang.ref.WeakReference

class ServiceConnectionImpl(
    val target: Any,
    val kind: Int
): ServiceConnection {

    /**
     * Fixes kind to 1, so the ConnectionHolder branch handles every callback of this instance.
     */
    constructor(
        target: ConnectionHolder
    ): this(
        target = target, kind = 1
    )

    @Suppress("RedundantOverride")
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            0 -> {
                target as InvalidationServiceClient
                // A null binder clears the field; otherwise queryLocalInterface yields the object
                // itself when the service lives in this process, and any other binder is wrapped
                // in an InvalidationServiceProxy.
                target._invalidateLiveData = if (service == null) null else {
                    val ii = service.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService")
                    if (ii is InvalidationService) ii else {
                        val proxy = InvalidationServiceProxy()
                        proxy.remote = service
                        proxy
                    }
                }
                // The field is assigned before onConnected is queued, so the task sees the new
                // service when the executor runs it.
                target.executor.execute((target as InvalidationServiceClient).onConnected)
            }
            1 -> {
                val w = target as ConnectionHolder
                w.logger.d("ServiceConnectionImpl.onServiceConnected(%s)", name)
                // The work is posted rather than done here, so it runs on the holder's handler
                // thread with this connection and the binder.
                w.handler().post(ConnectedRunnable(this, service))
            }
            2 -> {
                val _target = target as MediaPlayerFragment
                _target.logger.log(_target.logTag, "Media Service - onServiceConnected")
                // A null binder or one that is not a MediaPlayerBinder makes this cast throw.
                val mediaBinder = service as MediaPlayerBinder
                _target.mediaPlayerEngine = mediaBinder.mediaPlayerEngine
                val playbackPositionMs = (_target.viewModel as PlayerViewModel).playbackPositionMs
                // Only a position of 0 or below resets the engine: 0L resets it, while 15000L
                // leaves its current state alone.
                if (playbackPositionMs <= 0L) {
                    _target.mediaPlayerEngine?.resetPlayer()
                }
                val mediaPlayerViewModel = (_target.viewModel as PlayerViewModel)
                // The flag is set first so that proceedToPlayIfReady sees the media as fetched.
                mediaPlayerViewModel.isMediaFetched.set(true)
                mediaPlayerViewModel.proceedToPlayIfReady()
                val mediaPlayerViewModel_ = (_target.viewModel as PlayerViewModel)
                // Held weakly, so this reference does not by itself keep the engine reachable.
                mediaPlayerViewModel_.viewReference = WeakReference(_target.mediaPlayerEngine)
            }
            else -> {
                val _target1 = target as MediaPlaylistPlayerFragment
                _target1.logger.log("MediaPlaylistPlayerFragment", "Media Service - onServiceConnected")
                val mediaBinder = service as MediaPlayerBinder
                val mediaPlayerEngine = mediaBinder.mediaPlayerEngine
                _target1.mediaPlayerEngine = mediaPlayerEngine
                // Player events are passed on to processMediaPlayerEvents with their playing flag
                // and state.
                mediaPlayerEngine?.addPlayerEventsListener(_target1.eventHandler) { isPlaying, state ->
                    _target1.processMediaPlayerEvents(isPlaying, state)
                }
                val startPositionMs =
                    (_target1.viewModel as MediaPlayerViewModel).startPlayTime
                if (startPositionMs <= 0L) {
                    _target1.mediaPlayerEngine?.resetPlayer()
                }
                val mediaPlayerViewModel_1 = (_target1.viewModel as MediaPlayerViewModel)
                mediaPlayerViewModel_1.isStartPlaybackPending.set(true)
                mediaPlayerViewModel_1.checkStartPlayback()
            }
        }
    }

    @Suppress("RedundantOverride")
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> {
                target as InvalidationServiceClient
                // The field is nulled right after onDisconnected is queued, and the task may run
                // before or after that, depending on the executor.
                target.executor.execute((target as InvalidationServiceClient).onDisconnected)
                target._invalidateLiveData = null
            }
            1 -> {
                val w = target as ConnectionHolder
                w.logger.d("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                w.handler().post(DisconnectedRunnable(this, 1))
            }
            2 -> {
                val _target = target as MediaPlayerFragment
                val playbackPositionMs = (_target.viewModel as PlayerViewModel).playbackPositionMs
                if (playbackPositionMs <= 0L) {
                    _target.mediaPlayerEngine?.resetPlayer()
                }
                val mediaPlayerViewModel = (_target.viewModel as PlayerViewModel)
                // Clears the weak reference and then drops it, so the view model no longer points
                // at the engine.
                mediaPlayerViewModel.viewReference?.clear()
                mediaPlayerViewModel.viewReference = null
                _target.logger.log(_target.logTag, "Media Service - onServiceDisconnected")
            }
            else -> {
                val _target1 = target as MediaPlaylistPlayerFragment
                val startPositionMs =
                    (_target1.viewModel as MediaPlayerViewModel).startPlayTime
                if (startPositionMs <= 0L) {
                    _target1.mediaPlayerEngine?.resetPlayer()
                }
                _target1.logger.log("MediaPlaylistPlayerFragment", "Media Service - onServiceDisconnected")
            }
        }
    }
}
