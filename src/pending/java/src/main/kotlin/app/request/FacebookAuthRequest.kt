package app.request

import app.graphql.BecomeMutation
import app.input.FacebookSignupLoginInput
import data.model.Optional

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
                    facebookId = facebookId
                )
            )
        )
    }
}
