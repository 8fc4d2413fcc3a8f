/*
 * Turns a Facebook id and access token into a BecomeMutation, which is built each time
 * createResult is called.
 */
package app.request

import app.graphql.BecomeMutation
import app.input.SocialSignupInput as FacebookSignupLoginInput
import data.model.Optional
import data.model.wrapSource

/**
 * Both values must be non-null, but only facebookId is wrapped with Optional.wrapSource; the
 * access token is passed as it is.
 */
class FacebookAuthRequest(
    val facebookId: String,
    val facebookAccessToken: String
) : ResultBuilder() {

    /**
     * Sends the Facebook id and access token together in one BecomeMutation.
     */
    override fun createResult(): BecomeMutation {
        return BecomeMutation(
            facebook = Optional.wrapSource(
                FacebookSignupLoginInput(
                    accessToken = facebookAccessToken,
                    facebookId = Optional.wrapSource(facebookId)
                )
            )
        )
    }
}
