package lg

import android.content.Context
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import mg.ConfigCache
import mg.Fetcher

/*
 * STAND-IN for Firebase Remote Config (com.google.firebase:firebase-config is not served), under
 * the names app/remoteconfig/RemoteConfigManager calls it by (lg.*, mg.*, i5.*, z9.*, tf.*, nf.*,
 * app.dispatch3.FetchSettings). It keeps the defaults the app sets from its XML and the activated
 * values, and answers getBoolean/getString/getLong over activated values, then defaults. There is
 * no remote source here: a fetch completes with what was fetched before (mg.Fetcher keeps it on
 * the device, nothing unless a test or a try put it there), so the app runs on its defaults unless
 * such values are activated. No value is invented.
 */

/** The remote config of the app (FirebaseRemoteConfig). */
class RemoteConfig(val context: Context) {

    /** Runs the config's background steps, one at a time. */
    val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }

    /** The in-app defaults. */
    val defaultsCache = ConfigCache()

    /** The values in force, activated from a fetch. */
    val activatedCache = ConfigCache()

    val fetcher = Fetcher(context, executor)

    /** Puts the last fetched values in force; true when they changed what was in force. */
    fun activate(): Task<Boolean> {
        val fetched = fetcher.cache.values ?: return Tasks.forResult(false)
        if (fetched === activatedCache.values) return Tasks.forResult(false)
        activatedCache.put(fetched)
        return Tasks.forResult(true)
    }

    /** The value of [key]: activated, else the default, else "". */
    fun getString(key: String): String =
        activatedCache.values?.values?.optString(key, null) ?: defaultsCache.values?.values?.optString(key, null) ?: ""

    /** True for 1, true, t, yes, y or on (any case), as Remote Config reads a boolean. */
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    /** [getBoolean] under the name the player host calls it by. */
    fun a(key: String): Boolean = getBoolean(key)

    /** The value of [key] as a number; 0 when it is not set or not a number. */
    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L
}

/** Hands out the app's one remote config (RemoteConfigComponent). */
class RemoteConfigProvider(private val context: Context) {
    private val remoteConfig by lazy { RemoteConfig(context) }

    fun getDefault(): RemoteConfig = remoteConfig
}

/** After a fetch: activates the fetched values. */
class ActivateStep(private val remoteConfig: RemoteConfig) : SuccessContinuation<Void?, Boolean> {
    override fun then(unused: Void?): Task<Boolean> = remoteConfig.activate()
}
