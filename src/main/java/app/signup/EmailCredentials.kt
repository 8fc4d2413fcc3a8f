package app.signup

/**
 * What the sign-up screen's e-mail step takes: the [firstName] and [email] typed (the sign-up sets
 * the new account's first name to it).
 */
class EmailCredentials(val firstName: String, val email: String)
