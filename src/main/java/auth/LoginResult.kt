package auth

/**
 * What a Facebook or Google login on the device gave: the account's [data] (its access token) or,
 * when there is none, the [error].
 */
class LoginResult<T>(val data: T? = null, val error: LoginError? = null)
