/*
 * Checks three things about AmbientSoundPlayer: it keeps the volume it is given while its player
 * gets that volume limited to 0..1, a later change reaches the player's listeners once, and
 * resetPlayer drops the player.
 */
package media.player

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.media3.common.Player
import app.dispatch2.r_2
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmbientSoundPlayerTest {

    @Test
    fun volumeIsKeptAsGivenAndReachesThePlayerWithinZeroToOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val ambient = AmbientSoundPlayer().apply {
            logger = Logger2()
            player = r_2(context).a()
        }
        val player = ambient.player!!

        // 1.7 is above the player's range, so the wrapper reads back 1.7 while the player gets 1.
        ambient.volume = 1.7f
        assertEquals(1.7f, ambient.volume)
        assertEquals(1f, player.volume)

        var volumeEvents = 0
        player.l.a(object : Player.Listener {
            override fun onVolumeChanged(volume: Float) {
                volumeEvents++
            }
        })
        ambient.volume = 0.3f
        assertEquals(0.3f, player.volume)
        // Only the 0.3 change, made after the listener was added, is counted.
        assertEquals(1, volumeEvents)

        ambient.resetPlayer()
        assertNull(ambient.player)
    }
}
