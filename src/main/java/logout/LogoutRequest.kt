package logout

class LogoutRequest(
    val deviceId: String
) {
    /**
     * Always true; the constructor offers no way to set it.
     */
    val enabled: Boolean = true

    /** Whether the logout also resets the third-party services (analytics, AppsFlyer, Intercom): [enabled]. */
    val resetThirdParties: Boolean get() = enabled
}
