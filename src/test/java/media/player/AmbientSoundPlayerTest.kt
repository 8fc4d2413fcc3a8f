package media.player

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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

        ambient.volume = 1.7f
        assertEquals(1.7f, ambient.volume)
        assertEquals(1f, player.volume)

        ambient.volume = 0.3f
        assertEquals(0.3f, player.volume)

        ambient.resetPlayer()
        assertNull(ambient.player)
    }
}
