package app.dispatch2

import android.os.Looper
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/**
 * The ExoPlayer the engine and the ambient sound player drive, under the short member names they
 * call. Every call hands the work to the media3 [ExoPlayer] built by [r_2]; the player also
 * stands for that ExoPlayer wherever a media3 [Player] is expected (a PlayerView, the
 * notification manager).
 *
 * @param exoPlayer the media3 player built by the builder
 * @param mediaSourceFactory the factory the builder gave the player, used by [s]
 */
class i0_2(
    private val exoPlayer: ExoPlayer,
    private val mediaSourceFactory: MediaSource.Factory,
) : ForwardingPlayer(exoPlayer) {

    /** The listeners of this player: [Listeners.a] adds one to the ExoPlayer. */
    @JvmField
    val l = Listeners()

    /** The audio focus state; the builder never asks ExoPlayer to handle audio focus. */
    @JvmField
    val A = AudioFocus()

    /** Video scaling mode, also sent to the video renderers by [T]. */
    var V: Int
        get() = exoPlayer.videoScalingMode
        set(value) {
            exoPlayer.videoScalingMode = value
        }

    /** Volume, 0 to 1. */
    var Z: Float
        get() = exoPlayer.volume
        set(value) {
            exoPlayer.volume = value
        }

    /** Repeat mode. */
    val E: Int
        get() = exoPlayer.repeatMode

    /** Whether shuffle mode is on. */
    val F: Boolean
        get() = exoPlayer.shuffleModeEnabled

    /** How far a seek back goes, in ms. */
    val u: Long
        get() = exoPlayer.seekBackIncrement

    /** Throws when called from a thread other than the player's application thread. */
    fun h0() {
        check(Looper.myLooper() == exoPlayer.applicationLooper) {
            "Player is accessed on the wrong thread."
        }
    }

    /** Sends [payload] as message [messageType] to every renderer of [trackType]. */
    fun T(trackType: Int, messageType: Int, payload: Any?) {
        for (index in 0 until exoPlayer.rendererCount) {
            if (exoPlayer.getRendererType(index) == trackType) {
                exoPlayer.createMessage(exoPlayer.getRenderer(index)).setType(messageType).setPayload(payload).send()
            }
        }
    }

    fun X(repeatMode: Int) {
        exoPlayer.repeatMode = repeatMode
    }

    fun W(playWhenReady: Boolean) {
        exoPlayer.playWhenReady = playWhenReady
    }

    fun O() = exoPlayer.prepare()

    fun P() = exoPlayer.release()

    fun Q(listener: Player.Listener) = exoPlayer.removeListener(listener)

    fun a0() = exoPlayer.stop()

    fun a() = exoPlayer.clearMediaItems()

    /** Media sources for [mediaItems], made by the player's media source factory. */
    fun s(mediaItems: List<MediaItem>): List<MediaSource> = mediaItems.map { mediaSourceFactory.createMediaSource(it) }

    /**
     * Replaces the playlist with [mediaSources]. With [resetPosition] playback starts at the
     * default position of the first item; otherwise at [startPositionMs] of [startIndex].
     */
    fun U(mediaSources: List<MediaSource>, startIndex: Int, startPositionMs: Long, resetPosition: Boolean) {
        if (resetPosition) {
            exoPlayer.setMediaSources(mediaSources, true)
        } else {
            exoPlayer.setMediaSources(mediaSources, startIndex, startPositionMs)
        }
    }

    fun F(): Boolean = exoPlayer.playWhenReady

    fun G(): Int = exoPlayer.playbackState

    fun g(): Boolean = exoPlayer.isPlaying

    fun x(): Int = exoPlayer.currentMediaItemIndex

    fun z(): Long = exoPlayer.currentPosition

    fun E(): Long = exoPlayer.duration

    /** Position in the current item, ms. */
    fun currentPosition(): Long = exoPlayer.currentPosition

    /** Duration of the current item, ms, or C.TIME_UNSET while unknown. */
    fun duration(): Long = exoPlayer.duration

    fun B(): TimelineView = TimelineView(exoPlayer.currentTimeline)

    fun h() = exoPlayer.seekBack()

    /** Seeks to [positionMs] in item [mediaItemIndex]; repeating the current item changes nothing here. */
    fun j(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) =
        exoPlayer.seekTo(mediaItemIndex, positionMs)

    /** Seeks within the current item; [seekCommand] names the command that asked for it. */
    fun k(seekCommand: Int, positionMs: Long) = exoPlayer.seekTo(positionMs)

    fun o(seekCommand: Int) = exoPlayer.seekToPreviousMediaItem()

    /** The listeners added through this player. */
    inner class Listeners {
        fun a(listener: Player.Listener) = exoPlayer.addListener(listener)

        /**
         * [event] ([eventFlag] is its Player.EVENT_ constant) follows a change made through this
         * player, and ExoPlayer has already sent it to every listener added here; sending it again
         * would tell them twice.
         */
        fun l(eventFlag: Int, event: ListenerSet.Event<Player.Listener>) {}
    }

    /** Audio focus: without focus handling the volume is never ducked, so [g] stays 1. */
    class AudioFocus {
        @JvmField
        val g: Float = 1.0f
    }

    /** The current timeline, with the navigation lookups the engine makes. */
    class TimelineView(@JvmField val timeline: Timeline) {
        fun q(): Boolean = timeline.isEmpty

        fun l(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int =
            timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled)

        fun e(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int =
            timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled)
    }
}
