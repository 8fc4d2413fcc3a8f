/*
 * Unit tests of MainViewModel, the home host built by newHost with quiet analytics and, unless a
 * test brings its own, a signed-out session on the shared stub server. Navigation requests appear
 * in fragmentMovementLiveData or on top of viewStack. The arguments of each opened screen are read
 * back with getProperty, keyed by that request's createdAt and an argument name. Tests idle the
 * main looper after each call whose effect is posted there, and the login and share tests also
 * poll with a deadline because their results arrive later.
 */
package app.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.auth.AuthRequest
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.device.push.RegisterDeviceUseCase
import app.emaillogin.EmailLoginParams
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.login.LoginPresenter
import app.login3.LoginUseCase
import app.model.notification.NotificationType
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.onboarding.referrer.UserReferrer
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import app.wrap.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import messaging.CustomerMessaging
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import profile.PersonalInfoSection
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** The home host: a screen it opens finds its arguments by the id it was opened with. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private val analytics = quietAnalytics()

    @Test
    fun theReminderScreenReadsTheTypeItWasOpenedForUntilTheHostDropsIt() {
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        host.openNotificationSettings(NotificationType.SLEEP_REMINDER)
        ShadowLooper.idleMainLooper()
        val request = host.fragmentMovementLiveData.value!!
        assertEquals(NavigationScreen.PROFILE_NOTIFICATIONS, request.fragmentType)
        // Arguments are keyed by the exact createdAt: one millisecond later finds nothing.
        assertEquals(NotificationType.SLEEP_REMINDER, host.getProperty(request.createdAt, "notification_id"))
        assertNull(host.getProperty(request.createdAt + 1, "notification_id"))

        // Once the host drops the argument, the same key reads null.
        host.removePendingArgument(request.createdAt, "notification_id")
        assertNull(host.getProperty(request.createdAt, "notification_id"))
    }

    @Test
    fun aScreenOpenedOverItsTabAtOnceAsADeepLinkDoesReadsItsOwnArguments() {
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        // Often within one millisecond: each time, the screen finds its section and not its tab's (no) arguments.
        repeat(20) {
            host.openTab(PlanType.PROFILE)
            host.openPersonalInfo(PersonalInfoSection.SELECT_CURRENT_FOCUS)
            // peek gives the last screen pushed, so its createdAt must lead to the personal-info
            // section even when the tab's request shares that millisecond.
            val request = host.viewStack.peek().request!!
            assertEquals(PersonalInfoSection.SELECT_CURRENT_FOCUS, host.getProperty(request.createdAt, "personal_info_section"))
        }
    }

    @Test
    fun skippingTheOptionalQuestionsGoesOnToCuratingWithTheReferrerKept() {
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        host.onboardingState.referrer = UserReferrer.PODCAST
        // true goes to topic selection; false, below, goes on to curating.
        host.showTopicSelection(true)
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationScreen.SELECT_TOPIC, host.fragmentMovementLiveData.value!!.fragmentType)
        host.showTopicSelection(false)
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationScreen.CURATING, host.fragmentMovementLiveData.value!!.fragmentType)
        // Moving through the steps must not reset the referrer set on onboardingState.
        assertEquals(UserReferrer.PODCAST, host.onboardingState.referrer)
    }

    @Test
    fun theCourseSessionMasterSharesThroughTheHostAndALockedBundleOpensThePlansItAsks() {
        // Typed as DeepLinkType so share and openPaywall are called through that interface; the
        // cast back is needed to read shareProgressEvent.
        val host: app.api.DeepLinkType = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        val params = app.sharing.QuoteShareParams("q1", "https://example.invalid/q1.png", null)
        host.share(params)
        ShadowLooper.idleMainLooper()
        // A share request must post a value on shareProgressEvent.
        assertTrue((host as MainViewModel).shareProgressEvent.value != null)

        host.openPaywall(origin = paywall.PaywallOrigin("page", "BUNDLE", "item", "bundle"),
            paywall = onboarding.PaywallFactory.BUNDLE, upgradeTo = com.daltetia.android.domain.usecase.common.MCUpgradeTo.PLUS)
        ShadowLooper.idleMainLooper()
        val request = host.fragmentMovementLiveData.value!!
        assertEquals(NavigationScreen.TIERED_SUBSCRIPTION, request.fragmentType)
        // The requested upgrade tier is stored as the upgrade_to argument of the subscription
        // screen's request.
        assertEquals(com.daltetia.android.domain.usecase.common.MCUpgradeTo.PLUS, host.getProperty(request.createdAt, "upgrade_to"))
    }

    @Test
    fun anEmailLoginOnTheLoginScreenTakesTheUserHome() {
        val server = StubServer.start(0)
        val headers = HeadersManager()
        val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { headers.headers.forEach { (k, v) -> header(k, v) } }.build())
        }))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Every preference method whose name starts with get returns an empty string, and every
        // other returns null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            if (m.name.startsWith("get")) "" else null
        } as AppPreferences
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headers, DeviceProperties(context), "", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val messaging = object : CustomerMessaging {
            override fun updateUser(id: String, email: String, name: String) = Unit
            override fun currentCustomerRemoved() = Unit
            override fun setCustomerAttribute(attributes: Map<String, Any?>) = Unit
        }
        // The same remote repository is passed for both repository arguments and to the device
        // registration.
        val login = LoginUseCase(remote, remote, Logger2(), CrashReporter(false), analytics, preferences, SessionRepository(Logger2()),
            messaging, RegisterDeviceUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, preferences,
                DeviceProperties(context), analytics), DeviceProperties(context))
        val presenter = LoginPresenter(Logger2(), analytics, login, StringResources(context.resources))
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        try {
            host.openLogin()
            ShadowLooper.idleMainLooper()
            // The presenter reports to the host under the createdAt of the login screen's request,
            // as a screen the host opened would.
            presenter.attachMasterListener(host.fragmentMovementLiveData.value!!.createdAt, host)

            presenter.performLogin(AuthRequest(email = EmailLoginParams("second@example.com", "135790")))
            // The login finishes after performLogin returns, so the test idles the looper every 25
            // ms until the host asks for FOR_YOU or 15 seconds pass.
            val end = System.currentTimeMillis() + 15_000
            while (host.fragmentMovementLiveData.value?.fragmentType != NavigationScreen.FOR_YOU && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(25)
            }

            assertEquals(NavigationScreen.FOR_YOU, host.fragmentMovementLiveData.value!!.fragmentType)
            assertEquals(false, host.progressVisibilityLiveData.value!!.show)
            // After login, Back is not consumed by the host.
            assertEquals(false, host.onBackPressed())
        } finally {
            // This test owns its server and client, so they close here even when an assertion
            // fails.
            client.close()
            server.stop()
        }
    }

    @Test
    fun backClosesTheTopScreenUntilOnlyTheFirstIsLeft() {
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        host.navigateToHome()
        host.openHistory()
        // Back pops the history screen and reports true; with only the home screen left, it
        // reports false.
        assertTrue(host.onBackPressed())
        assertEquals(NavigationScreen.FOR_YOU, host.viewStack.peek().request!!.fragmentType)
        assertEquals(false, host.onBackPressed())
    }

    @Test
    fun theLaunchDeepLinkOpensOnceUntilItIsProcessed() {
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        host.pendingDeepLink = "mcom://search"
        // While the first link waits to be processed, setting another and calling again leaves the
        // published link unchanged.
        host.processLaunchDeeplink()
        host.pendingDeepLink = "mcom://profile"
        host.processLaunchDeeplink()
        ShadowLooper.idleMainLooper()
        assertEquals("mcom://search", host.deepLinkLiveData.value)

        // Marking the link processed lets the next call publish the waiting link and clear
        // pendingDeepLink.
        host.onDeepLinkProcessed(true, app.deeplink.DeepLinkScreen.SEARCH)
        host.processLaunchDeeplink()
        ShadowLooper.idleMainLooper()
        assertEquals("mcom://profile", host.deepLinkLiveData.value)
        assertNull(host.pendingDeepLink)
    }

    @Test
    fun theIncomingShareStepsOpenOnTheNextDestinationRequestOnly() {
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        val coupon = app.share2.Coupon()
        // An ArrayDeque keeps the two share steps in insertion order.
        host.pendingShareActions = java.util.ArrayDeque<app.deeplink.Destination>().apply {
            add(share.ShowShareIncoming(coupon))
            add(share.HandleShareIncoming(coupon))
        }
        // The queued steps are handed over in order on deepLinkStepsLiveData, and the pending
        // queue is cleared.
        host.moveToNextStep()
        ShadowLooper.idleMainLooper()
        val steps = host.deepLinkStepsLiveData.value!!
        assertTrue(steps.poll() is share.ShowShareIncoming && steps.poll() is share.HandleShareIncoming)
        assertNull(host.pendingShareActions)
    }

    @Test
    fun theRatingSheetSharesTheRatedSingleAndTheButtonComesBackOnceShared() {
        val host = newHost(ApplicationProvider.getApplicationContext<Context>(), analytics)
        val enabled = mutableListOf<Boolean>()
        // With no rated singles, the callback is told true at once.
        host.startShareFlow { enabled += it }
        assertEquals(listOf(true), enabled)

        // One rated guided single for the rating sheet to share.
        val single = app.analytics2.ContentEvent("Evening wind-down", "s1", app.items2.ContentType.GUIDED, "", 600, 0, 0, "", "", "", "", "", "", emptyList())
        host.onRatingRequested(object : app.rating.RatingRepository {
            override fun onProgress(integer: Int?) = Unit
            override fun isGeneralRating() = false
            override fun getRatedSingles() = listOf(single)
        })
        host.startShareFlow { enabled += it }
        // ratedItems exposes the rated single with its content type carried over.
        assertEquals("GUIDED", host.ratedItems().single().type.name)
        // Signed out, the server makes no link: the share ends and the button comes back.
        val end = System.currentTimeMillis() + 10_000
        while (enabled.size < 2 && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(listOf(true, true), enabled)
    }
}

