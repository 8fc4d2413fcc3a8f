/*
 * Runs JoinBundleUseCase and RedeemBundleUseCase against a RemoteRepository whose Apollo client
 * talks to a StubServer. Each use case's createSource observable is read with blockingFirst, so
 * the first MCResult arrives synchronously on the test thread. The test then checks either its
 * success payload or its error.
 */
package app.join

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.redeem.RedeemBundleUseCase
import app.reporting.CrashReporter
import com.daltetia.android.domain.usecase.common.MCBundleUserData
import com.daltetia.android.domain.usecase.common.MCTagAccess
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** Joining and redeeming a bundle through the remote repository, against the server stand-in (demo-token, a free user). */
@RunWith(RobolectricTestRunner::class)
class BundleMutationsTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor reads headersManager.headers at each request, not when the client is built.
     * Headers the same manager gets later are therefore still sent.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * GraphqlRepository is given the same headersManager the interceptor reads.
     */
    private val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun joiningABundleAnswersTheUsersDataForItAsJoined() {
        // blockingFirst waits for the first emission; the inline executor runs the work on the
        // test thread.
        val result = JoinBundleUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote).createSource("b1").blockingFirst()

        assertNull(result.error)
        // These casts throw ClassCastException if success is not an ItemPayload holding
        // MCBundleUserData, and that exception fails the test.
        val userData = (result.success as ItemPayload).payload as MCBundleUserData
        assertTrue(userData.joined)
    }

    @Test
    fun redeemingARedeemableBundleUnlocksItAndAnotherAnswersTheServersError() {
        val useCase = RedeemBundleUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote)

        // Bundle b2 is expected to redeem and b1 to be refused. The source is cast to an
        // Observable so blockingFirst can be called, and its item is cast to MCResult.
        val redeemed = (useCase.createSource("b2") as io.reactivex.rxjava3.core.Observable<*>).blockingFirst() as app.result.MCResult
        val refused = (useCase.createSource("b1") as io.reactivex.rxjava3.core.Observable<*>).blockingFirst() as app.result.MCResult

        assertEquals(MCTagAccess.REDEEMED, ((redeemed.success as ItemPayload).payload as MCBundleUserData).locked)
        // The message must match the server's error text exactly.
        assertEquals("bundle b1 cannot be redeemed", refused.error!!.message)
    }
}
