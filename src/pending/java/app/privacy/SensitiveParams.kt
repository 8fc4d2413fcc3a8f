/*
 * Loads, from the app's fetched settings, the parameter names treated as sensitive, split into one
 * default set and one set per scope key. Each array entry with both "key" and "value" is parsed
 * into a set. The default-scope entry replaces defaultParams, and every other parsed entry goes
 * into scopedParams. A repeated key keeps its last set.
 */
package app.privacy

import app.safety.CrashSafety
import app.sdk.AppContextProvider
import app.settings.JsonSetParser
import app.settings.SettingsFetcher
import java.util.HashMap
import java.util.HashSet

object SensitiveParams {

    var loaded = false
    var defaultParams = HashSet<String>()
    var scopedParams = HashMap<String, HashSet<String>>()

    fun loadSensitiveParams() {
        if (CrashSafety.isBlocked(this)) {
            return
        }
        try {
            val app_id = AppContextProvider.appId()
            // Without settings, both collections keep their earlier contents. They are reset only
            // after settings arrive, so stale scopes are dropped.
            val settings = SettingsFetcher.fetch(app_id, false) ?: return
            // A parse failure partway through is swallowed, leaving the defaults and scopes read
            // so far. Failures outside this block reach the outer handler and are logged.
            try {
                defaultParams = HashSet()
                scopedParams = HashMap()
                val sensitiveParams = settings.sensitiveParams
                if (sensitiveParams != null && sensitiveParams.length() != 0) {
                    val length = sensitiveParams.length()
                    for (i in 0 until length) {
                        val entry = sensitiveParams.getJSONObject(i)
                        if (entry.has("key") && entry.has("value")) {
                            val sensitiveParamsScope = entry.getString("key")
                            val values = entry.getJSONArray("value")
                            if (sensitiveParamsScope != null && values != null) {
                                val parsed = JsonSetParser.parseSet(values)
                                if (parsed != null) {
                                    // The default entry is kept apart from the scoped ones
                                    if (sensitiveParamsScope == "_MTSDK_Default_") {
                                        defaultParams = parsed
                                    } else {
                                        scopedParams.put(sensitiveParamsScope, parsed)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        } catch (throwable: Throwable) {
            CrashSafety.logError(this, throwable)
        }
    }
}
