/*
 * Drives the messaging service the way the system would and checks the effects against a stub
 * server and the shadowed notification manager. Robolectric builds the service, and the service is
 * handed Firebase intents. Each test first writes signed-in settings that point at the server,
 * then delivers intents and runs the main looper for fixed spans of real time so background work
 * can post back. A token must reach the server's device record. Messages must post notifications
 * with the right title, text, icon and channel, and malformed messages must post nothing.
 */
package com.daltetia.android.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.device.DeviceProperties
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** Push as Firebase hands it to the manifest's messaging service: a new token, messages, and a tap on what they post. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /** The messaging service as the system starts it, and Firebase's intent for [action] handed to it. */
    private fun deliver(action: String, extras: Bundle) =
        Robolectric.buildService(MCFirebaseMessagingService::class.java).create().get().handleIntent(Intent(action).putExtras(extras))

    /**
     * The message JSON goes under the pinpoint body key, and its id comes from the JSON's hash
     * code, so the same JSON always gives the same id.
     */
    private fun message(json: String) = Bundle().apply { putString("pinpoint.jsonBody", json); putString("google.message_id", json.hashCode().toString()) }

    @Test
    fun aNewTokenReachesTheDeviceRecordWithTheAppVersion() {
        storeAppSettings(server.url(), "demo-token")
        val app = RuntimeEnvironment.getApplication()

        // The token arrives as a NEW_TOKEN intent, and the idle that follows gives the upload
        // three seconds of real time to reach the server.
        deliver("com.google.firebase.messaging.NEW_TOKEN", Bundle().apply { putString("token", "token-1") })
        idle(3_000)

        // The record is looked up by the device id the app computes itself, so a different id
        // would make this lookup null and fail on the !!.
        val device = server.record("device", DeviceProperties(app).deviceId)!!
        assertEquals("token-1", device["pushToken"])
        // The version sent must equal the installed package's versionName and also the literal
        // below, so the build's version name is pinned by this test.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, device["appVersion"])
        assertEquals("1.17.0", device["appVersion"])
    }

    @Test
    fun messagesWithAndWithoutAnImagePostOnTheServiceChannelAndTheirTapOpensTheirLink() {
        storeAppSettings(server.url(), "demo-token")
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // The first message has an empty image and the second one an image the stub server serves,
        // and the longer idle after the second leaves time to fetch it.
        deliver("com.google.android.c2dm.intent.RECEIVE", message("""{"title":"Breathe","body":"Two minutes","image":"","link":"mcom://daily_quote"}"""))
        idle(2_000)
        deliver("com.google.android.c2dm.intent.RECEIVE", message("""{"title":"Sleep","body":"Wind down","image":"${server.baseUrl()}/media/cover-s2.png","link":"mcom://meditate"}"""))
        idle(4_000)

        // single() fails unless exactly one channel exists, so both notifications must have been
        // posted on that one channel.
        val channel = notifications.notificationChannels.single()
        val posted = notifications.allNotifications.associateBy { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        assertEquals(setOf("Breathe", "Sleep"), posted.keys)
        posted.values.forEach { assertEquals(channel.id, it.channelId) }
        // An empty image field gives no large icon, and a fetched image gives one.
        assertNull(posted.getValue("Breathe").getLargeIcon())
        assertNotNull(posted.getValue("Sleep").getLargeIcon())
        assertEquals("Two minutes", posted.getValue("Breathe").extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The saved intent of the Breathe notification's tap starts HomeActivity, whose view model
        // must then hold that message's link.
        val tap = shadowOf(posted.getValue("Breathe").contentIntent).savedIntent
        val host = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        idle(2_000)
        assertEquals("mcom://daily_quote", host.viewModel.deepLinkLiveData.value)
    }

    @Test
    fun aMessageWithoutItsBodyPostsNothing() {
        storeAppSettings(server.url(), "demo-token")
        val app = RuntimeEnvironment.getApplication()

        // One bundle has no JSON body key at all and the other carries JSON that cannot be parsed,
        // and neither may post a notification.
        deliver("com.google.android.c2dm.intent.RECEIVE", Bundle().apply { putString("title", "No body"); putString("google.message_id", "m-2") })
        deliver("com.google.android.c2dm.intent.RECEIVE", message("{not json"))
        idle(2_000)

        assertTrue(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.isEmpty())
    }
}
