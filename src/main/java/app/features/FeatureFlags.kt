package app.features

import lg.RemoteConfig

/**
 * The app's remote settings. The splash fetches them first and checks the minimum version before
 * it lets the user in.
 */
interface FeatureFlags {

    /** The lowest version code allowed to run; an older app must update first. */
    fun getMinAllowedVersionCode(): Long

    /** Fetches and activates the settings, then calls [onComplete]. */
    fun fetchAndActivate(onComplete: () -> Unit)

    /** The remote config the settings are read from; callers read the flags with no member here from it. */
    val frc: RemoteConfig

    /** The setting [key] as a number; 0 when it is not set. */
    fun frcLong(key: String): Long

    /** Whether the screens act on the system's low-memory and trim-memory callbacks (setting handle_memory_callbacks). */
    fun isHandleMemoryCallbacks(): Boolean

    /** Whether those memory callbacks are also reported (setting log_memory_callbacks). */
    fun isLogMemoryCallbacks(): Boolean
}
