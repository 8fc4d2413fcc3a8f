/*
 * Holds one access token. The Google sign-in path passes the account's ID token in it.
 */
package app.sharing

class AccessTokenParams(
    val accessToken: String
)
