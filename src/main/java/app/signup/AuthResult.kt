package app.signup

/**
 * Sign-up payload; its token is set on the API client, stored in preferences, and the whole result
 * becomes the session.
 */
class AuthResult(
        val token: String,
        val strategy: AuthStrategy,
        var userData: UserProfile
) {
    /** The user's profile ([userData]). */
    val profile: UserProfile get() = userData

    /** The session's progress once fetched; null until then. */
    var progress: app.session.SessionProgress? = null
}
