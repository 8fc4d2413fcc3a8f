package auth

/** A sign-in with [email]. */
class LoginRequest(val email: String)
