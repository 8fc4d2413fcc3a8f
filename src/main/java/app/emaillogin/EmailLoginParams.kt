package app.emaillogin

/** A passwordless login: the [email] to log in with and, once the user has it, the emailed [token]. */
class EmailLoginParams(val email: String, val token: String? = null)
