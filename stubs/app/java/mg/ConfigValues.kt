package mg

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import org.json.JSONObject

/*
 * Part of the Remote Config STAND-IN (see lg/RemoteConfig.kt): a set of values, the caches that
 * hold one, the fetch settings' store and the fetcher, which has no remote source here.
 */

/** One set of config values (ConfigContainer). */
class ConfigValues(val values: JSONObject) {

    class Builder {
        var values: JSONObject = JSONObject()

        fun build(): ConfigValues = ConfigValues(values)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

/** Holds one set of values (ConfigCacheClient); [values] is null until one is put. */
class ConfigCache {
    @Volatile
    var values: ConfigValues? = null
        private set

    fun put(values: ConfigValues): Task<ConfigValues?> {
        this.values = values
        return Tasks.forResult(values)
    }

    fun get(): Task<ConfigValues?> = Tasks.forResult(values)
}

/** The fetch settings as stored (ConfigMetadataClient). */
class ConfigMetadata(val prefs: SharedPreferences)

/**
 * Fetches values (ConfigFetchHandler); there is no remote source here. The values fetched last are
 * kept on the device, as the SDK keeps them: here in the settings file [FETCHED], which a test or a
 * try fills to stand for the remote source.
 */
class Fetcher(context: Context, val executor: Executor) {
    val metadata = ConfigMetadata(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE))
    val customHeaders: Map<String, String> = emptyMap()

    /** The values fetched last. */
    val cache = ConfigCache().apply {
        val fetched = context.getSharedPreferences(FETCHED, Context.MODE_PRIVATE).all
        if (fetched.isNotEmpty()) put(ConfigValues(JSONObject(fetched)))
    }

    companion object {
        /** The settings file that holds the values fetched last. */
        const val FETCHED = "remote_config_fetched"

        /** 12 hours, Remote Config's default. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL = 12 * 60 * 60L
    }
}
