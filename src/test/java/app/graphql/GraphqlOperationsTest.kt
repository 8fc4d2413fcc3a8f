/*
 * Runs generated GraphQL operations directly on the ApolloClient from ApolloClientProvider, with
 * no repository in between, and checks the parsed data the stub server returns for each. Each
 * operation is cast to Query or Mutation of OperationData to pass through the client, so each
 * response.data is cast back to its concrete data class before it is read. Calls that need a
 * signed-in user add the Authorization header themselves, and two tests first log in and reuse the
 * returned token.
 */
package app.graphql

import app.network2.ApolloClientProvider
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import org.junit.Assert.assertTrue
import data.model.OperationData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.graphql.StubServer

/** The app's own operations, run through the app's ApolloClient against the server stand-in. */
class GraphqlOperationsTest {
    private val server = StubServer.start(0)
    /**
     * This client has no header interceptor, so a request carries no authorisation unless the test
     * adds the header on that call.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient())

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun sleepImageQueryReadsTheSignedImageUrlForTheRequestedWidth() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val query = SleepImageQuery(quarterScreenWidth = 270) as Query<OperationData>
        val response = client.query(query).addHttpHeader("Authorization", "Bearer demo-token").execute()

        assertNull(response.errors)
        val image = (response.data as MobileConfigData2).mobileConfig!!.sleepImage!!
        assertEquals("SignedUrl", image.__typename)
        // The image url must carry the requested width as -270x; the url itself serves as the
        // failure message.
        assertTrue(image.signedUrlData.url.toString(), "-270x" in image.signedUrlData.url.toString())
    }

    @Test
    fun ambientSoundGroupsQueryReadsEachSoundWithItsMedia() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val query = AmbientSoundGroupsQuery(fullWidth = 1080, eighthWidth = 135) as Query<OperationData>
        val response = client.query(query).addHttpHeader("Authorization", "Bearer demo-token").execute()

        assertNull(response.errors)
        val group = (response.data as AmbientSoundGroupsData).ambientSoundGroups.first() as AmbientSoundGroup
        val sound = (group.items.first() as AmbientSoundItem).ambientSoundData
        assertEquals("Rain", sound.label)
        assertEquals(app.input.MediaType.AUDIO, sound.media!!.mediaData.type)
    }

    @Test
    fun mobileConfigQueryReadsTheHomeConfigButtonsAndTabBadges() = runBlocking {
        // Optional.Absent leaves the fourth variable out of the request instead of sending null.
        val query = MobileConfigQuery(1080, 1920, 1440, com.apollographql.apollo3.api.Optional.Absent)
        @Suppress("UNCHECKED_CAST")
        val response = client.query(query as Query<OperationData>).addHttpHeader("Authorization", "Bearer demo-token").execute()

        assertNull(response.errors)
        val config = (response.data as MobileConfigData).mobileConfig!!
        assertEquals("More dailies", config.homeConfig!!.dailyMoreButton!!.buttonData.title)
        assertEquals(2, config.badgeCount!!.tabBadgesData.library)
    }

    @Test
    fun loginTokenSignsTheSessionQueryInAsThatUser() = runBlocking {
        val input = app.input.PasswordlessLoginInput("second@example.com", token = com.apollographql.apollo3.api.Optional.Present("135790"))
        @Suppress("UNCHECKED_CAST")
        val login = client.mutation(LoginMutation(passwordless = com.apollographql.apollo3.api.Optional.Present(input)) as Mutation<OperationData>).execute()
        val token = (login.data as LoginData).login.sessionData.token

        @Suppress("UNCHECKED_CAST")
        val session = client.query(SessionQuery() as Query<OperationData>).addHttpHeader("Authorization", "Bearer $token").execute()

        assertNull(session.errors)
        val payload = (session.data as SessionData).session.sessionData
        assertEquals("u2", payload.user.userData.id)
        assertEquals(app.input.MediaStrategy.PASSWORDLESS, payload.strategy)
    }

    @Test
    fun devicePushRequestRegistersTheDeviceUntilItIsRemoved() = runBlocking {
        // build() turns the request into the register-device mutation, whose data is read as
        // RegisterDeviceData.
        val request = app.request.DevicePushRequest("device-1", "push-1", "ad-1", "anon-1", "1.0", "af-1")
        @Suppress("UNCHECKED_CAST")
        val response = client.mutation(request.build() as Mutation<OperationData>).addHttpHeader("Authorization", "Bearer demo-token").execute()

        assertNull(response.errors)
        assertEquals("device-1", (response.data as RegisterDeviceData).registerDevice.deviceId)
        @Suppress("UNCHECKED_CAST")
        val removed = client.mutation(RemoveDeviceMutation("device-1") as Mutation<OperationData>).addHttpHeader("Authorization", "Bearer demo-token").execute()
        // A removed device comes back with deletedAt set.
        assertTrue((removed.data as UnregisterDeviceData).unregisterDevice.deletedAt != null)
    }

    @Test
    fun subscriptionUpdateSendsThePurchaseForTheProductAndReadsTheUnpaidSubscription() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val login = client.mutation(app.request.CredentialRequest("second@example.com", "135790", 2).build() as Mutation<OperationData>).execute()
        val token = (login.data as LoginData).login.sessionData.token

        val request = app.request.CredentialRequest("stub.yearly", "purchase-1", 3)
        @Suppress("UNCHECKED_CAST")
        val response = client.mutation(request.build() as Mutation<OperationData>).addHttpHeader("Authorization", "Bearer $token").execute()

        assertNull(response.errors)
        val subscription = (response.data as SubscriptionUpdateData).updateSubscription.planSubscriptionData
        assertEquals("yearly", subscription.plan.planData.id)
        // The updated subscription is expected on the yearly plan but not active.
        assertEquals(false, subscription.active)
    }
}
