package app.signup

/**
 * What the sign-up screen's e-mail step takes: the [password] and [email] typed; [firstName] when
 * the user gave one.
 */
class EmailCredentials(val password: String, val email: String, val firstName: String? = null)
