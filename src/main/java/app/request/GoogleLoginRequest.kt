package app.request

import app.graphql.LoginMutation
import app.input.GoogleSignupLoginInput
import com.bumptech.glide.OperationBuilder
import data.model.Optional
import data.model.wrapSource

/** A Google login: the Login mutation with the account's [input] (its access token). */
class GoogleLoginRequest(val input: GoogleSignupLoginInput) : OperationBuilder() {

    /** A login needs no signed-in user, as [CredentialRequest]'s login modes. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = LoginMutation(google = Optional.wrapSource(input))
}
