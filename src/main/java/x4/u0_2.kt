package x4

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

/**
 * A player listener under the short callback names its implementers override. The player calls
 * [H] with the playback state (Player.STATE_*) and play-when-ready whenever either changes; the
 * other callbacks are declared for implementers and do nothing unless overridden.
 */
interface u0_2 : Player.Listener {

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = H(playbackState, playWhenReady)

    fun H(playbackState: Int, playWhenReady: Boolean) {}

    fun A() {}
    fun B(value: Int) {}
    fun D() {}
    fun E(data: PlaybackParameters?) {}
    fun F(items: List<*>?) {}
    fun G(data: Tracks?) {}
    fun J(data: DeviceInfo?) {}
    fun L(first: Int, second: Int) {}
    fun N() {}
    fun O(data: Player.Commands?) {}
    fun Q(enabled: Boolean) {}
    fun a(value: Int) {}
    fun b(data: MediaMetadata?) {}
    fun c(enabled: Boolean) {}
    fun e(data: PlaybackException?) {}
    fun f(data: Metadata?) {}
    fun g(enabled: Boolean) {}
    fun i(mediaItem: MediaItem?, value: Int) {}
    fun j(data: AudioAttributes?) {}
    fun k(data: CueGroup?) {}
    fun l(value: Int, enabled: Boolean) {}
    fun m(value: Float) {}
    fun n(data: PlaybackException?) {}
    fun p(value: Int) {}
    fun q(data: VideoSize?) {}
    fun s(value: Int, first: Player.PositionInfo?, second: Player.PositionInfo?) {}
    fun u(enabled: Boolean) {}
    fun y(data: TrackSelectionParameters?) {}
    fun z(value: Int) {}
}
