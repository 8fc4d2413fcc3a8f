package app.signup

/**
 * The signed-in user as the session keeps it and publishes it to the screens: the user's id, the
 * kind of user, and the profile. A signed-out user is published with an empty id, UNKNOWN and an
 * empty profile, which resets what the home screen shows.
 */
class UserDetails(
    val id: String,
    val type: UserType,
    val profile: UserProfile,
)
