/*
 * Runs UpdateUserUseCase against a local stub server over Apollo, with a SessionRepository the
 * test can inspect. The first update's returned profile is made the session by hand. A second
 * update that names only the last name must then leave the session holding both the first name
 * from the earlier change and the new last name.
 */
package app.user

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
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.signup.AuthResult
import app.signup.AuthStrategy
import app.signup.UserProfile
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** Changing the user's name through the remote repository, against the server stand-in: the session's user follows. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun theUpdatedUserBecomesTheSessionsUser() {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The session starts empty; the first update runs before any session exists.
        val session = SessionRepository(Logger2())
        val useCase = UpdateUserUseCase(Logger2(), session, remote, CrashReporter(false), ObserverThread(), { it.run() })

        // Only the first name is sent.
        val first = useCase.updateUser(UpdateUserRequest("Ada")).blockingFirst()
        // The returned profile becomes the session's user, with the same token and the
        // PASSWORDLESS strategy.
        session.setSession(AuthResult("demo-token", AuthStrategy.PASSWORDLESS, (first.success as ItemPayload).payload as UserProfile))
        // The result is ignored; the asserts read the session, so the use case itself must have
        // written the updated user there.
        useCase.updateUser(UpdateUserRequest(lastName = "Lovelace")).blockingFirst()

        // The first name survives an update that did not send it.
        assertEquals("Ada", session.session!!.userData.firstName)
        assertEquals("Lovelace", session.session!!.userData.lastName)
    }
}
