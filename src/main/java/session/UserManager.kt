package session

/** The signed-in user's collaborators the home activity reads: the [sessionProvider] of session changes. */
class UserManager(val sessionProvider: Any = SessionProvider())
