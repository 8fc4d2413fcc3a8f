package session

/** The signed-in user's session: [userId] keys the user's account requests. */
class UserSession(val userId: String)
