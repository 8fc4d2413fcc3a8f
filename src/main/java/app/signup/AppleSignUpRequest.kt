package app.signup

import app.graphql.SignupMutation
import app.input.SocialSignupInput
import com.apollographql.apollo3.api.Optional
import com.bumptech.glide.OperationBuilder

/** An Apple sign-up: the Signup mutation with the account's access token and id. */
class AppleSignUpRequest(val accessToken: String, val id: String) : OperationBuilder() {

    /** A sign-up needs no signed-in user. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = SignupMutation(apple = Optional.present(SocialSignupInput(accessToken, id = Optional.present(id))))

    companion object {
        /** The social account pair the request carries ([SignUpRequest.inviteInfo]: token and account id). */
        @JvmStatic
        fun create(params: SignUpRequest) =
            AppleSignUpRequest(params.inviteInfo?.accessToken ?: "", params.inviteInfo?.facebookId ?: "")
    }
}
