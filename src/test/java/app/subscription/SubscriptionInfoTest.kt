/*
 * Drives the running app as a subscribed user against a stub GraphQL server whose data is edited
 * before start. The field initializer reads the bundled JSON, changes the yearly plan and user u1,
 * writes the result to a temp file and starts the server from it. JUnit builds a new instance per
 * test, so each test gets its own server and file. The test opens the subscription screen from the
 * profile tab and checks its fields, then opens the paywall twice with different upgrade targets
 * and checks whether it is visible.
 */
package app.subscription

import android.view.ViewGroup
import androidx.core.view.children
import app.home.MainViewModel
import app.profile.ProfileFragment
import app.subscription.tiered.TieredSubscriptionFragment
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import java.nio.file.Files

/** A subscriber's session: subscription info shows the plan; a paywall for the plan held closes at once. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SubscriptionInfoTest {
    /** The stand-in's data with demo@example.com subscribed to the yearly plan, a Plus plan renewing on 1 February 2030. */
    private val server = StubServer.start(0, Files.createTempFile("subscriber", ".json").also { file ->
        @Suppress("UNCHECKED_CAST")
        val data = Gson().fromJson(javaClass.getResource("/stubs/graphql/data.json")!!.readText(), Map::class.java) as MutableMap<String, Any?>
        ((data["plans"] as MutableMap<String, Any?>)["yearly"] as MutableMap<String, Any?>)["productCode"] = "mcom-plus"
        ((data["users"] as MutableMap<String, Any?>)["u1"] as MutableMap<String, Any?>).putAll(mapOf("premium" to true, "subscriptions" to listOf(mapOf(
            "id" to "sub1", "active" to true, "autoRenews" to true, "store" to "GOOGLE", "plan" to "plan:yearly",
            "expiresAt" to "2030-02-01T12:00:00Z", "autoRenewsAt" to "2030-02-01T12:00:00Z"))))
        // The data now gives u1 one active, auto-renewing Google subscription on the yearly plan,
        // whose product code becomes "mcom-plus". The server is started from this file.
        Files.writeString(file, Gson().toJson(data))
    })

    /**
     * Runs after each test, so the server started for that instance never outlives it.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun theSubscriberSeesTheirPlanAndAPaywallForItClosesAtOnce() {
        // The server's URL and token are stored before launch, so the launched app talks to this
        // instance's server.
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        // The view model is kept so the test can read its progress state and call openPaywall
        // directly.
        val host = activity.viewModel as MainViewModel

        // The profile tab's "Subscription" row.
        activity.findViewById<ViewGroup>(R.id.bottom_nav_container).children.first { it.tag == "PROFILE" }.performClick()
        // Lets the profile fragment be added; the single() below fails if none or more than one is
        // present.
        idle(2_000)
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().binding
        profile.thirteenthRow.root.performClick()
        // The session's answer fills the fields.
        idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionInfoFragment>().singleOrNull()?.binding?.phoneInput?.text?.isNotEmpty() == true }
        // The wait above has seen the last field filled, so the binding read here is the loaded
        // one.
        val info = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionInfoFragment>().single().binding
        // The field names do not match what they show here: emailInput holds the plan name,
        // nameInput the price, and notesInput and phoneInput the two dates. Both dates come from
        // expiresAt and autoRenewsAt, which are equal in the edited data.
        assertEquals(listOf("Yearly", "February 01, 2030", "$59.99 EUR", "February 01, 2030"),
            listOf(info.emailInput, info.notesInput, info.nameInput, info.phoneInput).map { it.text.toString() })
        // The !! fails the test if the progress state was never set.
        assertFalse(host.progressVisibilityLiveData.value!!.show)

        host.openPaywall(null, null, MCUpgradeTo.PLUS)
        idle(3_000)
        // The check passes whether the paywall was never added or was added and then closed.
        assertTrue(activity.supportFragmentManager.fragments.none { it is TieredSubscriptionFragment && it.isVisible })
        // The plan rules keep the tiers apart (MCPlan.isPlanToBeShownToUser): asked for Basics or Plus, the Plus subscriber is offered plans.
        host.openPaywall(null, null, MCUpgradeTo.BASICS_OR_PLUS)
        idle(3_000)
        // With the same wait, a visible paywall here shows that the check above is not passing
        // only because too little time was allowed.
        assertTrue(activity.supportFragmentManager.fragments.any { it is TieredSubscriptionFragment && it.isVisible })
    }
}
