package app.lifecycle

import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.freshProcess
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.storeAppSettings
import app.events.batch.BatchEventsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** The app sent to the background and back: the process lifecycle's events reach the server stand-in in the analytics batch. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLifecycleTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun goingToTheBackgroundAndBackTracksTheLifecycleEventsToTheStandIn() {
        freshProcess()
        storeAppSettings(server.url(), "demo-token")
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle(6_000)

        home.pause().stop()
        idle(2_000)
        home.start().resume()
        // Nothing forces these events: the batch goes out when its time is up.
        idle(BatchEventsManager.FLUSH_INTERVAL_MS + 2_000)

        val names = server.events("demo@example.com").map { (it as Map<*, *>)["name"] }
        val lifecycle = names.filter { it in setOf("app_opened", "app_activated", "app_backgrounded", "app_deactivated") }
        // Each step's two events are tracked side by side, in either order.
        val foreground = setOf("app_opened", "app_activated")
        assertEquals(listOf(foreground, setOf("app_backgrounded", "app_deactivated"), foreground), lifecycle.chunked(2).map { it.toSet() })
    }
}
