package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Message
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the people-analytics client the analytics integration hands over (its SDK is not on
 * this build's class path): it keeps the user's identity for [token] in shared preferences and
 * queues its people and event messages in memory; nothing is sent anywhere.
 */
class AnalyticsEvent(val context: Context, val token: String) {

    val identity = Identity(context.getSharedPreferences("app.analytics.identity.$token", Context.MODE_PRIVATE))

    val metadata = Metadata()

    val dispatcher = Dispatcher()

    /** Properties added to every people update; an update's own keys replace them. */
    val baseProperties: MutableMap<String, Any> = HashMap()

    /** The anonymous id of this install (made once, then kept). */
    fun deviceId(): String? = identity.deviceId()

    /** True once the user opted out of tracking for [token]. */
    fun isTrackingDisabled(): Boolean = identity.isOptedOut(token)

    /** Queues event [name] with [properties], unless tracking is disabled. */
    fun track(name: String, properties: JSONObject?) {
        if (isTrackingDisabled()) return
        val event = JSONObject().put("event", name).put("properties", properties ?: JSONObject())
        dispatcher.worker.send(Message.obtain().apply { what = EVENT; obj = event })
    }

    /** The identity of the tracked user; callers read and change it under its own lock. */
    class Identity(private val preferences: SharedPreferences) {
        @JvmField var loaded = false
        private var storedId: String? = null

        val distinctId: String?
            get() = storedId

        fun load() {
            storedId = preferences.getString(KEY_DISTINCT_ID, null)
            loaded = true
        }

        fun setDistinctId(id: String?) {
            if (!loaded) load()
            storedId = id
            preferences.edit().putString(KEY_DISTINCT_ID, id).putBoolean(KEY_HAD_PERSISTED, true).apply()
        }

        /** The distinct id, loaded first if it was not yet. */
        @Synchronized fun id(): String? {
            if (!loaded) load()
            return storedId
        }

        fun hadPersistedDistinctId(): Boolean = preferences.getBoolean(KEY_HAD_PERSISTED, false)

        /** Records that [flag] happened for [token]. */
        fun markFlag(token: String, flag: String) {
            preferences.edit().putBoolean("$flag.$token", true).apply()
        }

        fun isOptedOut(token: String): Boolean = preferences.getBoolean("opt_out.$token", false)

        @Synchronized fun deviceId(): String {
            preferences.getString(KEY_DEVICE_ID, null)?.let { return it }
            val id = UUID.randomUUID().toString()
            preferences.edit().putString(KEY_DEVICE_ID, id).apply()
            return id
        }
    }

    /** Session metadata sent with each message: the session, and a sequence number per message type. */
    class Metadata {
        private val sessionId = UUID.randomUUID().toString()
        private val sessionStart = System.currentTimeMillis() / 1000
        private val eventCount = AtomicInteger()
        private val peopleCount = AtomicInteger()

        fun snapshot(isEvent: Boolean): JSONObject = JSONObject()
            .put("\$mp_session_id", sessionId)
            .put("\$mp_session_seq_id", (if (isEvent) eventCount else peopleCount).getAndIncrement())
            .put("\$mp_session_start_sec", sessionStart)
    }

    class Dispatcher {
        val worker = Worker()
    }

    /** Keeps the messages sent to it, in order. */
    class Worker {
        val messages = ConcurrentLinkedQueue<Message>()

        fun send(message: Message) {
            messages.add(message)
        }
    }

    companion object {
        const val PEOPLE = 0
        const val EVENT = 1
        private const val KEY_DISTINCT_ID = "distinct_id"
        private const val KEY_HAD_PERSISTED = "had_persisted_distinct_id"
        private const val KEY_DEVICE_ID = "device_id"

        /** Queues the people update [message] of [api]. */
        @JvmStatic
        fun enqueuePeople(api: AnalyticsEvent, message: JSONObject) {
            api.dispatcher.worker.send(Message.obtain().apply { what = PEOPLE; obj = message })
        }
    }
}
