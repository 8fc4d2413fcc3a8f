/*
 * Keeps process-wide lists of deprecated app events, rebuilt from the SDK settings JSON and used
 * to remove whole events from a list. loadDeprecatedEvents fills deprecatedEvents with names to
 * drop outright and deprecatedParams with per-event parameter lists. filterDeprecatedEvents
 * removes matching events in place, but only while enabled is true. Both methods return early
 * while CrashSafety reports this object as crashing, and both hand caught Throwables to it.
 */
package app.events2

import context.AppContextProvider
import app.interop.AppEvent
import org.json.JSONObject
import safety.CrashSafety
import settings.JsonSetParser
import settings.SdkSettings
import settings.SettingsFetcher

object EventDeprecationManager {

    //region Variables
    val deprecatedParams = ArrayList<DeprecatedEvent>()
    val deprecatedEvents = HashSet<String>()
    var enabled = false
    //endregion

    @JvmStatic
    fun filterDeprecatedEvents(appEvents: ArrayList<AppEvent>) {
        if (CrashSafety.isCrashing(EventDeprecationManager::class.java)) {
            return
        }

        try {
            if (!enabled) return

            // Removing through the iterator avoids ConcurrentModificationException. Matching is by
            // exact event name, so entries in deprecatedParams never remove an event.
            val eventIterator = appEvents.iterator()
            while (eventIterator.hasNext()) {
                val event = eventIterator.next()
                if (deprecatedEvents.contains(event.name)) {
                    eventIterator.remove()
                }
            }
        } catch (t: Throwable) {
            CrashSafety.handleThrowable(EventDeprecationManager::class.java, t)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashSafety.isCrashing(this)) {
            return
        }

        try {
            val settings: SdkSettings? = SettingsFetcher.getSettings(
                AppContextProvider.applicationId(),
                false,
            )

            if (settings == null) return

            val eventsJson = settings.json ?: return
            // Null settings, null or empty JSON, and a string that fails to parse all return
            // before the clear, so the previous lists stay in use.
            if (eventsJson.isNotEmpty()) {
                val eventsObject = JSONObject(eventsJson)
                // Both lists are rebuilt from the current settings.
                deprecatedParams.clear()
                deprecatedEvents.clear()

                val keys = eventsObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A value that is not a JSON object throws here, which ends the loop with the
                    // lists only partly rebuilt.
                    val json = eventsObject.getJSONObject(key) ?: continue

                    // Example: {"a":{"is_deprecated_event":true},"b":{}} puts a into
                    // deprecatedEvents and adds b to deprecatedParams with an empty list.
                    if (json.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(key)
                    } else {
                        val deprecatedParam = json.optJSONArray("deprecated_param")
                        val deprecatedParamArray = ArrayList<String>()
                        val deprecatedEvent = DeprecatedEvent()
                        deprecatedEvent.eventName = key
                        deprecatedEvent.deprecatedParams = deprecatedParamArray

                        if (deprecatedParam != null) {
                            val parsedArray = JsonSetParser.parseArray(deprecatedParam)
                            deprecatedEvent.deprecatedParams = parsedArray
                        }

                        deprecatedParams.add(deprecatedEvent)
                    }
                }
            }
        } catch (_: Exception) {
            // Malformed settings are ignored.
        } catch (t: Throwable) {
            CrashSafety.handleThrowable(this, t)
        }
    }
}
