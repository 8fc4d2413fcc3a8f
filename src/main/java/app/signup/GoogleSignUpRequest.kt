package app.signup

import app.graphql.SignupMutation
import app.input.SocialSignupInput
import com.apollographql.apollo3.api.Optional
import com.bumptech.glide.OperationBuilder

/** A Google sign-up: the Signup mutation with the account's access token. */
class GoogleSignUpRequest(val accessToken: String) : OperationBuilder() {

    /** A sign-up needs no signed-in user. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = SignupMutation(google = Optional.present(SocialSignupInput(accessToken)))

    companion object {
        /** The Google account the login on the device gave ([SignUpRequest.attribution]). */
        @JvmStatic
        fun create(params: SignUpRequest) = GoogleSignUpRequest(params.attribution?.accessToken ?: "")
    }
}
