/*
 * Sets up remote configuration at construction and later fetches and activates new values with a
 * five-second fallback. init takes the default config instance and submits fetch settings on its
 * executor. It then parses the defaults XML into a map and stores that map in the defaults cache.
 * fetchAndActivate chains fetch and activation tasks and schedules a DelayedAction of kind 0.
 * Whichever finishes first, the completion listener or the timer, notifies the delegate. The
 * timerDone and loadCompleted flags, shared with DelayedAction, let the later one step aside. The
 * flag getters read from frc whatever values are active at the time.
 */
package app.remoteconfig

import android.content.res.Resources
import app.dispatch3.FetchSettings
import app.splash.ContentDelegate
import app.features.FeatureFlags
import app.featureflags.FeatureFlagsListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.daltetia.android.R
import logging.Logger2 as Logger
import i5.FetchContinuation
import i5.SuccessStep
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.Timer
import lg.ActivateStep
import lg.RemoteConfig
import lg.RemoteConfigProvider
import mg.ConfigValues
import mg.Fetcher
import nf.AppRegistry
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import tf.DirectExecutor
import z9.CallableTask

class RemoteConfigManager(
    val logger: Logger
) : FeatureFlags {

    /**
     * Timer of the latest fetchAndActivate call, kept so that the next call can cancel it.
     */
    var timer: Timer? = null
    /**
     * Set by the completion listener. DelayedAction checks it to decide whether it still has to
     * release the delegate.
     */
    var loadCompleted = false
    /**
     * Set by DelayedAction when the five seconds run out first, so the completion listener then
     * skips the delegate.
     */
    var timerDone = false
    override lateinit var frc: RemoteConfig

    init {
        val firebaseRemoteConfig =
            (AppRegistry.getInstance().get(RemoteConfigProvider::class.java) as RemoteConfigProvider).getDefault()

        // settings builder values
        val remoteConfigDefaults = FetchSettings(5)
        remoteConfigDefaults.fetchTimeout = 0L
        remoteConfigDefaults.minimumFetchInterval = 5L

        // fetch settings
        val fetchSettings = FetchSettings(0, 0)
        // These settings are handed to the config on its own executor before frc is assigned.
        fetchSettings.minimumFetchInterval = 5L
        fetchSettings.fetchTimeout = 0L
        Tasks.call(firebaseRemoteConfig.executor, CallableTask(4, firebaseRemoteConfig, fetchSettings))
        frc = firebaseRemoteConfig

        // read the in-app defaults from the XML resource
        val context = frc.context
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                SentryLogcatAdapter.e("FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                // A small state machine: START_TAG remembers the tag, TEXT fills key or value, and
                // the closing entry tag commits the pair. For
                // <entry><key>a</key><value>1</value></entry> this stores a mapped to 1.
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                // A repeated key overwrites the earlier value.
                                defaults[key] = value
                            } else {
                                // An entry lacking a key or value is dropped with a warning. Both
                                // are reset so that nothing leaks into the next entry.
                                SentryLogcatAdapter.w("FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag on every END_TAG keeps whitespace text between elements
                        // out of the TEXT branch.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> SentryLogcatAdapter.w("FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // A parse or read error stops the loop but keeps the entries already collected in
            // defaults.
            SentryLogcatAdapter.d("FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            SentryLogcatAdapter.d("FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.", e)
        }

        var defaultsContainer: ConfigValues? = null
        try {
            val builder = ConfigValues.newBuilder()
            builder.values = JSONObject(defaults)
            defaultsContainer = builder.build()
        } catch (e: JSONException) {
            SentryLogcatAdapter.d("FirebaseRemoteConfig",
                "The provided defaults map could not be processed.", e)
        }
        // A map that could not be turned into JSON yields an already completed task instead of a
        // cache write.
        val defaultsTask: Task<*> = if (defaultsContainer == null) {
            Tasks.forResult<Void>(null)
        } else {
            frc.defaultsCache.put(defaultsContainer).onSuccessTask(DirectExecutor.INSTANCE, SuccessStep(6))
        }
    }

    override fun isHandleMemoryCallbacks(): Boolean {
        return frc.getBoolean("handle_memory_callbacks")
    }

    override fun isLogMemoryCallbacks(): Boolean {
        return frc.getBoolean("log_memory_callbacks")
    }

    override fun getMinAllowedVersionCode(): Long {
        return frc.getLong("min_allowed_version_code")
    }

    override fun frcLong(key: String): Long = frc.getLong(key)

    /** Fetches and activates the settings; [onComplete] runs as the version check once they are in force. */
    override fun fetchAndActivate(onComplete: () -> Unit) = fetchAndActivate(object : FeatureFlagsListener {
        override fun checkMinVersion() = onComplete()
    })

    fun fetchAndActivate(delegate: FeatureFlagsListener?) {
        // Cancelling the previous timer and clearing both flags starts each call fresh, so an
        // earlier call's timeout cannot end this one.
        timer?.cancel()
        timerDone = false
        loadCompleted = false

        val remoteConfig = frc
        val fetcher = remoteConfig.fetcher
        val metadata = fetcher.metadata
        // The interval comes from the fetcher's stored preferences and falls back to
        // Fetcher.DEFAULT_MINIMUM_FETCH_INTERVAL when none is saved.
        val minimumFetchInterval =
            metadata.prefs.getLong("minimum_fetch_interval_in_seconds", Fetcher.DEFAULT_MINIMUM_FETCH_INTERVAL)
        // A copy, so the added fetch-type header leaves the fetcher's own custom headers
        // unchanged.
        val headers = HashMap(fetcher.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"

        // fetch, then activate the fetched values
        val fetchTask = fetcher.cache.get()
            .continueWithTask(fetcher.executor, FetchContinuation(fetcher, minimumFetchInterval, headers))
            .onSuccessTask(DirectExecutor.INSTANCE, SuccessStep(7))

        val newTimer = Timer(false)
        // A listener added without an executor runs on the main thread and fires on failure as
        // well as success, so the delegate proceeds even when the fetch fails. Finishing at 1.2 s
        // cancels the timer and calls the delegate. Finishing at 7 s finds timerDone already set
        // at 5 s and returns.
        fetchTask.onSuccessTask(remoteConfig.executor, ActivateStep(remoteConfig)).addOnCompleteListener { res ->
            logger.log("MCFirebaseFeatureFlags", "fetchAndActivate - load completed - result.isSuccessful: ${res.isSuccessful}")
            newTimer.cancel()

            if (timerDone) return@addOnCompleteListener // timer already expired

            loadCompleted = true

            delegate?.checkMinVersion()
        }

        // After 5000 ms, DelayedAction kind 0 releases the delegate with whatever values are
        // active, unless loading has completed.
        newTimer.schedule( DelayedAction(0, this, delegate), 5000L )
        this.timer = newTimer
    }

}
