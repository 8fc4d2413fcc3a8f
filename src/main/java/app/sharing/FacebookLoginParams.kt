/*
 * Holds a Facebook access token together with the matching Facebook user id.
 */
package app.sharing

class FacebookLoginParams(
    val accessToken: String,
    val facebookId: String
)
