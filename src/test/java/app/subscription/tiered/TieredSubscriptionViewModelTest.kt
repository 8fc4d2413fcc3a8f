package app.subscription.tiered

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.billing.BillingEvent
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.device.push.RegisterDeviceUseCase
import app.dialog.AlertData
import app.dialog.AlertDialogData
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.mapper.UiModelMapperFactory
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.parcel.SubscriptionAnalytics
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.session.ReferringPageInfo
import app.store.AppPreferences
import app.wrap.ContextHolder
import app.wrap.StringResources
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import plans.FetchCurrentPlansUseCase
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen
import auth.AuthTokenParser

/** The tiered paywall: the plans on sale come from the server stand-in; billing answers unpaid, so nothing is bought. */
@RunWith(RobolectricTestRunner::class)
class TieredSubscriptionViewModelTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val events = mutableListOf<AnalyticsEvent>()

    private val analytics = object : Analytics2 {
        override val currentPageId: String? = null
        override val currentPageName: String? = null
        override val scope: CoroutineScope = MainScope()
        override fun trackEvent(event: AnalyticsEvent, properties: Map<String, *>?, immediate: Boolean) { events += event }
        override suspend fun sendScreenView(properties: Map<String, Any>, pageName: String) = Unit
        override fun identifyUser(id: String, email: String?, name: String?, properties: List<String>?) = Unit
        override val anonymousId = ""
        override fun getAppsFlyerData() = Single.never<String>()
        override fun getAppsFlyerId() = Single.never<String>()
        override fun trackButtonTapped(pageId: String, pageVersion: String?, buttonText: String, buttonId: String) = Unit
    }

    private class Host : ViewModel(), TieredSubscriptionView {
        val loading = mutableListOf<Boolean>()
        val dialogs = mutableListOf<AlertData?>()
        var dismissed = false
        var purchases = 0
        override fun getProperty(connectionId: Long, key: String): Any? = null
        override fun showLoading(show: Boolean, verticalBias: Float?) { loading += show }
        override fun hideLoading() { loading += false }
        override fun getScreenSource() = ReferringPageInfo("profile")
        override fun dismiss() { dismissed = true }
        override fun showDialog(data: AlertData?) { dialogs += data }
        override fun onPurchaseFinished(success: Boolean) = Unit
        override fun showExitConfirmation() = Unit
        override fun queryPurchases(handler: (BillingEvent, MCPlanSubscription?) -> Unit) = Unit
        override fun launchPurchaseFlow(productDetails: ProductDetails, offerId: String?, handler: (BillingEvent, MCPlanSubscription?) -> Unit) { purchases++ }
        override fun contactSupport() = Unit
        override fun openPlayStore() = Unit
        override fun openTermsAndConditions() = Unit
        override fun openRatings() = Unit
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    private fun paywall(): TieredSubscriptionViewModel {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else ""
        } as AppPreferences
        val memory = SessionRepository(Logger2())
        val session = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, memory, preferences, AuthTokenParser())
        val plans = FetchCurrentPlansUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, memory,
            RegisterDeviceUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, preferences, DeviceProperties(context), analytics))
        val strings = StringResources(context.resources)
        return TieredSubscriptionViewModel(Logger2(), analytics, SubscriptionAnalytics(context, analytics, Logger2(), CrashReporter(false)),
            strings, UiModelMapperFactory(strings, ContextHolder(context), Logger2(), session, DeviceScreen(context.resources.displayMetrics)), plans, session)
    }

    @Test
    fun thePaywallShowsThePlansOnSaleButBuysNothingWithoutTheStore() {
        val viewModel = paywall()
        val host = Host()

        viewModel.attachMasterListener(4L, host)
        repeat(200) { if (viewModel.state.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

        assertEquals(listOf("stub.monthly", "stub.yearly"), viewModel.state.value!!.items.take(2).map { it.plan!!.googleAlias })
        assertEquals(listOf(true, false), host.loading)
        viewModel.startPurchase()
        assertEquals(0, host.purchases)
        viewModel.onCloseClicked()
        assertTrue(host.dismissed)
    }

    @Test
    fun aBillingFailureHidesTheLoaderShowsItsDialogAndCountsAsAborted() {
        val viewModel = paywall()
        val host = Host()
        viewModel.masterCommListener = host

        viewModel.handleBillingResult(BillingEvent.BILLING_UNAVAILABLE, null)
        viewModel.handleBillingResult(BillingEvent.USER_CANCELED, null)

        assertEquals(listOf(false, false), host.loading)
        assertEquals(listOf(context.getString(R.string.billing_not_available_title)), host.dialogs.map { it!!.title })
        assertTrue(host.dialogs.single() is AlertDialogData)
        assertEquals(2, events.count { it == AnalyticsEvent.SUBSCRIPTION_PURCHASE_ABORTED })
    }
}
