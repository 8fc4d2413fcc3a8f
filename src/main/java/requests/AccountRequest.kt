package requests

/** An account request for the user [userId]. */
class AccountRequest(val userId: String)
