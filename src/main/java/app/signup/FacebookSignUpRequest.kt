package app.signup

import app.graphql.SignupMutation
import app.input.SocialSignupInput
import com.apollographql.apollo3.api.Optional
import com.bumptech.glide.OperationBuilder

/** A Facebook sign-up: the Signup mutation with the account's access token and id. */
class FacebookSignUpRequest(val accessToken: String, val facebookId: String) : OperationBuilder() {

    /** A sign-up needs no signed-in user. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = SignupMutation(
        facebook = Optional.present(SocialSignupInput(accessToken, facebookId = Optional.present(facebookId)))
    )

    companion object {
        /** The Facebook account the login on the device gave ([SignUpRequest.inviteInfo]). */
        @JvmStatic
        fun create(params: SignUpRequest) =
            FacebookSignUpRequest(params.inviteInfo?.accessToken ?: "", params.inviteInfo?.facebookId ?: "")
    }
}
