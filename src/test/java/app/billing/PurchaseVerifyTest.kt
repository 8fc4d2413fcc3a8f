package app.billing

import app.home.MainViewModel
import com.android.billingclient.api.Purchase
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import java.nio.file.Files
import java.util.Collections
import kotlin.concurrent.thread

/** A purchase reaches the server before anything else, and the server's answer decides; nothing here makes the user a subscriber. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PurchaseVerifyTest {
    /** The stand-in's data with an inactive yearly subscription for demo@example.com. */
    private val server = StubServer.start(0, Files.createTempFile("inactive", ".json").also { file ->
        @Suppress("UNCHECKED_CAST")
        val data = Gson().fromJson(javaClass.getResource("/stubs/graphql/data.json")!!.readText(), Map::class.java) as MutableMap<String, Any?>
        ((data["users"] as MutableMap<String, Any?>)["u1"] as MutableMap<String, Any?>)["subscriptions"] =
            listOf(mapOf("id" to "sub1", "active" to false, "autoRenews" to false, "store" to "GOOGLE", "plan" to "plan:yearly"))
        Files.writeString(file, Gson().toJson(data))
    })

    @After
    fun stopServer() = server.stop()

    private fun purchase(productId: String, state: Int) = Purchase(JSONObject(mapOf("productId" to productId, "purchaseToken" to "token-$productId",
        "purchaseState" to state, "acknowledged" to false, "packageName" to "com.daltetia.android")).toString(), "")

    @Test
    fun thePendingPurchaseTheServerRefusesIsNotAcknowledgedAndTheInactiveSubscriptionStaysInactive() {
        storeAppSettings(server.url(), "demo-token")
        val host = launchProgram().viewModel as MainViewModel
        val manager = host.billingEventHandler!!
        val answers = Collections.synchronizedList(mutableListOf<Pair<BillingEvent?, MCPlanSubscription?>>())

        // As the purchase listener does, off the main thread, which the server's answer posts back to.
        thread {
            runBlocking {
                // Play's pending state (4 in its purchase data) goes to the server as any purchase does; the server holds no monthly plan for the user.
                BillingManager.updateSubscriptionInServer(manager, purchase("stub.monthly", 4)) { e, s -> answers += e to s }
                // The server answers with the inactive subscription: its acknowledgement is asked of Play, which is not connected here.
                BillingManager.updateSubscriptionInServer(manager, purchase("stub.yearly", 0)) { e, s -> answers += e to s }
            }
        }
        repeat(100) { if (answers.size < 2) idle(200) }

        assertEquals(listOf(BillingEvent.UPDATE_SUBSCRIPTION_ERROR, BillingEvent.SERVICE_DISCONNECTED), answers.map { it.first })
        assertEquals(listOf(null, false), answers.map { it.second?.active })
        assertFalse(host.sessionUseCase.hasActiveSubscription())
    }
}
