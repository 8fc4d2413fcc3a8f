package app.features

/**
 * The app's remote settings. The splash fetches them first and checks the minimum version before
 * it lets the user in.
 */
interface FeatureFlags {

    /** The lowest version code allowed to run; an older app must update first. */
    fun getMinAllowedVersionCode(): Long

    /** Fetches and activates the settings, then calls [onComplete]. */
    fun fetchAndActivate(onComplete: () -> Unit)

    /** The setting [key] as a number; 0 when it is not set. */
    fun frcLong(key: String): Long
}
