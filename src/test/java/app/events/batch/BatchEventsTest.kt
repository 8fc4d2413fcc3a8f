/*
 * Checks, through the real application analytics and the stub server, that a normal event stays
 * queued while an event tracked with the immediate flag sends the queue with it, in tracking
 * order.
 */
package app.events.batch

import com.daltetia.android.base.MCApplication
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import ui.AnalyticsEvent

/** The analytics batch's rule: an event tracked at once sends the batch then, the events queued before it included. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BatchEventsTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun anImmediateEventSendsTheQueuedEventsWithItAndTheOthersWait() {
        storeAppSettings(server.url(), "demo-token")
        val analytics = (RuntimeEnvironment.getApplication() as MCApplication).appAnalytics
        val tracked = setOf("button_tapped", "single_session_finished")
        // Reads the events the stub server has recorded under that account and keeps only the two
        // names this test tracks, so other events the app sends on its own do not disturb the
        // comparison.
        fun sent() = server.events("demo@example.com").map { (it as Map<*, *>)["name"] }.filter { it in tracked }

        analytics.trackEvent(AnalyticsEvent.BUTTON_TAPPED)
        idle(1_000)
        assertEquals(emptyList<Any>(), sent())

        // The third argument true marks this event immediate; idleUntil then waits for both names
        // to arrive, the queued one first.
        analytics.trackEvent(AnalyticsEvent.SINGLE_SESSION_FINISHED, null, true)
        idleUntil { sent().size >= 2 }
        assertEquals(listOf("button_tapped", "single_session_finished"), sent())
    }
}
