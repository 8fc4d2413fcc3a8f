package app.dispatch2

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.TrackSelector

/**
 * Builds the player ([i0_2]) with media3's [ExoPlayer.Builder]. The fields are set before
 * [a]; a field left null keeps ExoPlayer's default.
 */
class r_2(private val context: Context) {

    /** Supplies the media source factory. */
    @JvmField
    var d: n_2? = null

    /** Supplies the track selector. */
    @JvmField
    var e: n_2? = null

    /** Supplies the load control. */
    @JvmField
    var f: n_2? = null

    /** Seek back increment, ms. */
    @JvmField
    var n: Long = 5_000L

    /** Seek forward increment, ms. */
    @JvmField
    var o: Long = 15_000L

    /** Set once [a] has built the player; the builder is not used again after that. */
    @JvmField
    var t: Boolean = false

    fun a(): i0_2 {
        check(!t)
        t = true
        val mediaSourceFactory = d?.get() as MediaSource.Factory? ?: DefaultMediaSourceFactory(context)
        val builder = ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setSeekBackIncrementMs(n)
            .setSeekForwardIncrementMs(o)
        e?.let { builder.setTrackSelector(it.get() as TrackSelector) }
        f?.let { builder.setLoadControl(it.get() as LoadControl) }
        return i0_2(builder.build(), mediaSourceFactory)
    }
}
