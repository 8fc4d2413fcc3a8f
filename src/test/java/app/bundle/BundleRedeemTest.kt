package app.bundle

import android.content.Intent
import android.net.Uri
import android.view.View
import app.model2.AccessState
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** A locked bundle's offer redeems its free access at the server, and the bundle then plays. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BundleRedeemTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds (at most a minute). */
    private fun <T> until(done: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            done()?.let { return it }
            idle(200)
        }
        return done()!!
    }

    private fun BundleFragment.header(id: Int): View? =
        binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(id)?.takeIf { it.isShown }

    @Test
    fun theLockedBundlesOfferRedeemsItAndItsButtonThenPlays() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()
        // A shared bundle's link opens the bundle screen: the teacher bundle b6 is Plus only (locked for demo).
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://course_share/bundle/b6")))
        val screen = until { program.get().supportFragmentManager.fragments.filterIsInstance<BundleFragment>().firstOrNull()?.takeIf { it.header(R.id.button) != null } }
        assertEquals(AccessState.LOCKED, screen.viewModel.upgradeDetails!!.category)

        screen.header(R.id.button)!!.performClick()
        until { screen.viewModel.upgradeDetails?.category?.takeIf { it == AccessState.REDEEMED } }
        until { screen.header(R.id.start_button) }
        assertTrue(screen.header(R.id.button) == null)

        screen.header(R.id.start_button)!!.performClick()
        val started = until { shadowOf(program.get()).nextStartedActivity }
        assertEquals(MediaPlayerActivity::class.java.name, started.component!!.className)
        assertNotNull(started.getParcelableExtra<android.os.Parcelable>("key_playback"))
    }
}
