package app.featureflags

/** Told once the remote settings are fetched (the remote config manager calls it). */
interface FeatureFlagsListener {

    /** Compares this build with the lowest version the settings allow. */
    fun checkMinVersion()
}
