package app.lifecycle

import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.freshProcess
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.storeAppSettings
import app.events.batch.BatchEventsManager
import app.parcel.MCAppAnalytics
import com.daltetia.android.base.MCApplication
import java.util.TimerTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/**
 * The app sent to the background and back: the process lifecycle's events reach the server stand-in in the
 * analytics batch, which goes out when its timer's time is up.
 */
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
        idle(4_000)

        home.pause().stop()
        idle(1_000)
        home.start().resume()
        idle(1_000)
        // Nothing forces these events: the batch waits for its timer, whose time is up now.
        val batch = ((app as MCApplication).appAnalytics as MCAppAnalytics).batchEventsManager
        (BatchEventsManager::class.java.getDeclaredField("timerTask").apply { isAccessible = true }.get(batch) as TimerTask)
            .run { cancel(); run() }
        idle(2_000)

        val names = server.events("demo@example.com").map { (it as Map<*, *>)["name"] }
        val lifecycle = names.filter { it in setOf("app_opened", "app_activated", "app_backgrounded", "app_deactivated") }
        // Each step's two events are tracked side by side, in either order.
        val foreground = setOf("app_opened", "app_activated")
        assertEquals(listOf(foreground, setOf("app_backgrounded", "app_deactivated"), foreground), lifecycle.chunked(2).map { it.toSet() })
    }
}
