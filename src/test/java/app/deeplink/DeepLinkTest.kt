/*
 * Drives HomeActivity under Robolectric and checks where view intents, push and widget taps, a
 * start-up link and a signed-out link end up. Each test first stores the server URL, plus a token
 * when signed in. It then starts the program, sends an intent, and calls idle with a time budget
 * so the routing work can settle. Results are read from the host's MainViewModel through the
 * helpers at the end of the file. screens maps each viewStack entry to its fragment type, and
 * argument reads one param of the last entry.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.home.MainViewModel
import app.home.NavigationScreen
import app.home.PlanType
import app.config.QuestionSheetBSFragment
import app.topicdetails.TopicDetailsFragment
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** Links reach their screens from the running program: the launcher hands them to the host's router. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {
    /**
     * One server per test instance, stopped after each test.
     */
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun aViewIntentWithAContentLinkOpensThatContentsScreenWithTheLinksId() {
        // Passing the token stores a signed-in user; the signed-out test leaves it out.
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()

        // newIntent hands the link to the already running activity instead of starting a new one.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://topic/sleep")))
        idle(3_000)

        // Checks the fragment actually placed in the container, not only the view model's stack.
        val shown = program.get().supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("shown: $shown", shown is TopicDetailsFragment)
        assertEquals("sleep", (shown as TopicDetailsFragment).getViewModel().topicId)
    }

    @Test
    fun aPushTapAndAWidgetTapOpenTheirLinksAsAnyLinkIsOpened() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()

        // A push tap carries a JSON payload whose deeplink field holds the link.
        program.tap("push_notify_data", """{"title":"Relax","deeplink":"mcom://topic/stress"}""")
        assertEquals(listOf(NavigationScreen.FOR_YOU, NavigationScreen.TOPIC_DETAILS), program.host().screens())
        assertEquals("stress", program.host().argument("topic_id"))

        // A widget tap carries the bare link; the profile link leaves only the profile screen on
        // the stack and selects its tab.
        program.tap("key_widget_deeplink", "mcom://profile")
        assertEquals(listOf(NavigationScreen.PROFILE), program.host().screens())
        assertEquals(PlanType.PROFILE, program.host().currentTabItem)

        // An attribution payload (af_dp) is the attribution SDK's to open, not the launcher's.
        program.tap("push_notify_data", """{"af_dp":"mcom://history"}""")
        // The stack is still the one the widget tap left, so the af_dp payload opened nothing.
        assertEquals(listOf(NavigationScreen.PROFILE), program.host().screens())
    }

    @Test
    fun aLinkTheProgramStartsWithOpensOverHomeOnceTheSplashIsDone() {
        storeAppSettings(server.url(), "demo-token")
        // Here the link is in the launching intent itself; setup runs the activity through create,
        // start and resume.
        val program = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mcom://topic/sleep"))).setup()
        // The longer wait leaves time for the splash before home and the link open.
        idle(10_000)

        assertEquals(listOf(NavigationScreen.FOR_YOU, NavigationScreen.TOPIC_DETAILS), program.host().screens())
        assertEquals("sleep", program.host().argument("topic_id"))
    }

    @Test
    fun aSignedOutUsersLinkOpensTheLoginAndItsScreenOnceTheUserIsIn() {
        // No token: the user starts signed out.
        storeAppSettings(server.url())
        val program = startProgram()

        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://topic/stress")))
        idle(3_000)
        // Only the top screen is checked: login is showing while the link waits.
        assertEquals(NavigationScreen.LOGIN, program.host().screens().last())

        // The login link signs the user in (with its emailed code), then home and the waiting link open.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://login?email=demo@example.com&auth=246810")))
        // The longer wait covers the sign-in and the screens opened after it.
        idle(5_000)
        assertEquals(listOf(NavigationScreen.FOR_YOU, NavigationScreen.TOPIC_DETAILS), program.host().screens())
        assertEquals("stress", program.host().argument("topic_id"))
    }

    @Test
    fun theRoutesOnlyTheDispatcherHoldsOpenTheirScreensAndAMissingIdShowsTheError() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()

        // Each route puts its id under its own argument key: collection_id here, bundle_id for the
        // podcast.
        program.link("mcom://collection/col1")
        assertEquals(NavigationScreen.COLLECTION, program.host().screens().last())
        assertEquals("col1", program.host().argument("collection_id"))

        program.link("mcom://podcast/b5")
        assertEquals(NavigationScreen.PODCAST, program.host().screens().last())
        assertEquals("b5", program.host().argument("bundle_id"))

        program.link("mcom://selvevex/daily-coach")
        // This route shows a QuestionSheetBSFragment found by the tag QUESTION.
        assertTrue(program.get().supportFragmentManager.findFragmentByTag("QUESTION") is QuestionSheetBSFragment)

        // A moment link without its id reports the error and opens nothing.
        val screens = program.host().screens()
        // Snapshots taken before the bad link: the stack must not change, and the error must be a
        // new object.
        val error = program.host().errorLiveData.value
        program.link("mcom://moment")
        assertEquals(screens, program.host().screens())
        // Identity (!==) is compared so that an error left from an earlier step does not pass the
        // check.
        assertTrue(program.host().errorLiveData.value.let { it != null && it !== error })
    }

    @Test
    fun aSearchLinksQueryIsTheSearchScreensQuery() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()

        program.link("mcom://search?q=calm")
        assertEquals(NavigationScreen.SEARCH, program.host().screens().last())
        // The q parameter of the link becomes initial_query.
        assertEquals("calm", program.host().argument("initial_query"))
    }

    /**
     * Shared by the route tests: one view intent, then three seconds of idle time.
     */
    private fun ActivityController<HomeActivity>.link(uri: String) {
        newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        idle(3_000)
    }

    /**
     * Builds an explicit intent to HomeActivity with one string extra and no data Uri, the way a
     * push or widget tap arrives.
     */
    private fun ActivityController<HomeActivity>.tap(extra: String, value: String) {
        newIntent(Intent(get(), HomeActivity::class.java).putExtra(extra, value))
        idle(3_000)
    }
}

/** The home host of the running program. */
fun ActivityController<HomeActivity>.host(): MainViewModel = get().viewModel

/** The screens the host has open, the one showing last. */
fun MainViewModel.screens() = viewStack.map { it.request?.fragmentType }

/** The argument [key] of the screen showing. */
fun MainViewModel.argument(key: String) = viewStack.last().params?.get(key)
