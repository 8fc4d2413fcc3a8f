/*
 * Loads, from the app's fetched settings, a map from each key to the set of parameter names
 * redacted for it. Each entry needs both "key" and "value". The value array is parsed into a set,
 * and a later entry with the same key replaces an earlier one.
 */
package app.privacy

import app.safety.CrashSafety
import app.sdk.AppContextProvider
import app.settings.JsonSetParser
import app.settings.SettingsFetcher
import java.util.HashMap
import java.util.HashSet

object RedactedParams {

    var loaded = false
    var redactedByKey = HashMap<String, HashSet<String>>()

    fun loadRedactedParams() {
        if (CrashSafety.isBlocked(this)) {
            return
        }
        try {
            val app_id = AppContextProvider.appId()
            // With no settings the existing map is kept; it is cleared only once settings arrive.
            val settings = SettingsFetcher.fetch(app_id, false) ?: return
            // Parse errors here are swallowed, leaving the entries read so far. Failures outside
            // this block are logged by the outer catch.
            try {
                redactedByKey = HashMap()
                val redactedParams = settings.redactedParams
                if (redactedParams != null && redactedParams.length() != 0) {
                    val length = redactedParams.length()
                    for (i in 0 until length) {
                        val entry = redactedParams.getJSONObject(i)
                        if (entry.has("key") && entry.has("value")) {
                            val redactedString = entry.getString("key")
                            val values = entry.getJSONArray("value")
                            if (redactedString != null) {
                                val parsed = JsonSetParser.parseSet(values)
                                if (parsed != null) {
                                    redactedByKey.put(redactedString, parsed)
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
