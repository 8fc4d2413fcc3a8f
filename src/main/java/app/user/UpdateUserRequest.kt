package app.user

/**
 * The user's details to change; a null field is left as the server has it.
 */
class UpdateUserRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null
)
