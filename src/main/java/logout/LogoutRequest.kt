package logout

class LogoutRequest(
    val deviceId: String
) {
    /**
     * Always true; the constructor offers no way to set it.
     */
    val enabled: Boolean = true
}
