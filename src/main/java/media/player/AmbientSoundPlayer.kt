/*
 * Wraps an optional player together with a cached uri and play-when-ready flag, and forwards
 * volume and play calls to the player while it exists. Every player call is skipped when player is
 * null. resetPlayer calls P on the player, drops the reference and runs clearState, which sets
 * cachedPlayWhenReady to true and forgets the uri. setPlayWhenReady reaches the player only while
 * a uri is cached. Each public method logs first, so logger must be assigned before any of them
 * runs, or lateinit throws.
 */
package media.player

import androidx.media3.common.util.Util
import android.net.Uri
import download.DownloadUtil
import logging.Logger2
import app.dispatch2.i0_2
import app.dispatch2.z_2
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import mu.c_2

class AmbientSoundPlayer : HasAndroidInjector {

    lateinit var logger: Logger2
    @set:Inject
    lateinit var androidInjector: c_2
    var player: i0_2? = null

    @JvmField var notificationHelper: DownloadUtil? = null
    var cachedUri: Uri? = null
    @JvmField var cachedPlayWhenReady = false
    var volume = 0f
        set(value) {
            // The raw value is stored even when it is out of range or no player exists. For
            // example, 1.5 stays 1.5 here, while 1.0 is what gets compared with the player's Z.
            field = value
            player?.let {
                it.h0()
                // Clamp to [0, 1] and notify the audio renderers and listeners only on change
                val clampedVolume = Util.constrainValue(value, 0.0f, 1.0f)
                if (it.Z != clampedVolume) {
                    it.Z = clampedVolume
                    it.T(1, 2, it.A.g * clampedVolume)
                    it.l.l(22, z_2(clampedVolume))
                }
            }
        }

    override fun androidInjector(): c_2 = androidInjector

    fun stop() {
        logger.debug("AmbientSoundPlayer", "stop - player: $player")
        player?.apply {
            a0()
            a()
        }
    }

    fun resetPlayer() {
        logger.debug("AmbientSoundPlayer", "resetPlayer - clearState: true")
        player?.apply {
            P()
            player = null
        }
        clearState()
    }

    fun setPlayWhenReady(play: Boolean) {
        logger.debug("AmbientSoundPlayer", "pause - play: $play")
        // After resetPlayer or clearState this does nothing until cachedUri is set again.
        if (cachedUri != null) {
            player?.W(play)
        }
    }

    fun clearState() {
        logger.debug("AmbientSoundPlayer", "Media Service - clear state")
        cachedPlayWhenReady = true
        logger.debug("AmbientSoundPlayer", "cachedPlayWhenReady set to $cachedPlayWhenReady")
        cachedUri = null
    }
}
