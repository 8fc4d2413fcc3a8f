package app.deeplink

import android.content.Intent
import android.net.Uri
import app.home.NavigationScreen
import app.topicdetails.TopicDetailsFragment
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** Links reach their screens from the running program: the launcher hands them to the host's router. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun aViewIntentWithAContentLinkOpensThatContentsScreenWithTheLinksId() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()

        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://topic/sleep")))
        idle(3_000)

        val shown = program.get().supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("shown: $shown", shown is TopicDetailsFragment)
        assertEquals("sleep", (shown as TopicDetailsFragment).getViewModel().topicId)
    }
}
