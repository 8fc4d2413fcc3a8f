package app.deeplink

import android.content.Intent
import android.net.Uri
import app.home.NavigationScreen
import app.home.PlanType
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import java.util.Locale

/** The router's rules as the running program follows them: ids, tabs, url links and their error paths. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkRulesTest {
    private val server = StubServer.start(0)
    private lateinit var program: ActivityController<HomeActivity>

    @Before
    fun start() {
        storeAppSettings(server.url(), "demo-token")
        program = startProgram()
    }

    @After
    fun stopServer() = server.stop()

    private fun open(link: String) {
        program.host().errorLiveData.value = null
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        idle(3_000)
    }

    @Test
    fun aLinkWithAMissingOrUnknownIdTakesTheCodesOwnPath() {
        // A bundle link needs an id: with none, the error shows and no screen opens.
        open("mcom://bundle")
        assertNotNull(program.host().errorLiveData.value)
        assertEquals(listOf(NavigationScreen.FOR_YOU), program.host().screens())

        // A shared-content link of no known type is an error too.
        open("mcom://course_share/nothing/s2")
        assertNotNull(program.host().errorLiveData.value)
        assertEquals(listOf(NavigationScreen.FOR_YOU), program.host().screens())

        // A topic link without its topic opens the topic screen with an empty id, as the router builds it.
        open("mcom://topic")
        assertNull(program.host().errorLiveData.value)
        assertEquals(listOf(NavigationScreen.FOR_YOU, NavigationScreen.TOPIC_DETAILS), program.host().screens())
        assertEquals("", program.host().argument("topic_id"))
    }

    @Test
    fun aLinksTabIsTheOneItNamesElseTheLastOneExceptFromTheProfile() {
        open("mcom://topic/stress/sleep")
        assertEquals(listOf(NavigationScreen.SLEEP, NavigationScreen.TOPIC_DETAILS), program.host().screens())

        // No tab named: the screen opens on the tab last shown.
        open("mcom://topic/sleep")
        assertEquals(listOf(NavigationScreen.SLEEP, NavigationScreen.TOPIC_DETAILS), program.host().screens())
        assertEquals("sleep", program.host().argument("topic_id"))

        // From the profile tab, a link that names no tab opens on the link's default tab (meditate).
        open("mcom://profile")
        open("mcom://topic/stress")
        assertEquals(PlanType.MEDITATE, program.host().currentTabItem)
        assertEquals(listOf(NavigationScreen.LIBRARY, NavigationScreen.TOPIC_DETAILS), program.host().screens())
    }

    @Test
    fun aUrlLinkGetsTheSessionTokenOnlyWhenItIsInternalToTheServicesHosts() {
        open("mcom://url?type=internal&link=" + Uri.encode("https://help.service.example/faq?lang=en"))
        val internal = Uri.parse(program.host().openUrlEvent.value!!.url)
        assertEquals("help.service.example", internal.host)
        assertEquals("en", internal.getQueryParameter("lang"))
        assertEquals(program.host().sessionUseCase.getSession()!!.token, internal.getQueryParameter("atoken"))

        // A host that only ends like the service's, or an external link, is opened as it came.
        open("mcom://url?type=internal&link=" + Uri.encode("https://myservice.example/faq"))
        assertEquals("https://myservice.example/faq", program.host().openUrlEvent.value!!.url)
        open("mcom://url?type=external&link=" + Uri.encode("https://help.service.example/faq"))
        assertEquals("https://help.service.example/faq", program.host().openUrlEvent.value!!.url)
    }

    @Test
    fun anInternalUrlLinkGetsTheSessionTokenUnderATurkishLocaleToo() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        try {
            open("mcom://url?type=internal&link=" + Uri.encode("https://help.service.example/faq"))
            val internal = Uri.parse(program.host().openUrlEvent.value!!.url)
            assertEquals(program.host().sessionUseCase.getSession()!!.token, internal.getQueryParameter("atoken"))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
