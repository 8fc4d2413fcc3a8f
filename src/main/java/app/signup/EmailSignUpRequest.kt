package app.signup

import app.device.DeviceProperties
import app.graphql.SignupMutation
import app.input.PasswordlessSignupInput
import com.apollographql.apollo3.api.Optional
import com.bumptech.glide.OperationBuilder

/**
 * An e-mail sign-up: the Signup mutation with the address. With [allowLogin] an address that has
 * an account already logs in instead of failing.
 */
class EmailSignUpRequest(val email: String, val allowLogin: Boolean) : OperationBuilder() {

    /** A sign-up needs no signed-in user. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = SignupMutation(
        passwordless = Optional.present(PasswordlessSignupInput(email, allowLogin = Optional.present(allowLogin)))
    )

    companion object {
        /**
         * The address the user typed; [failureOk] lets it log in when it has an account. The
         * sign-up input takes nothing for [deviceProperties] or [isOnboarding].
         */
        @JvmStatic
        fun create(deviceProperties: DeviceProperties, params: SignUpRequest, isOnboarding: Boolean, failureOk: Boolean) =
            EmailSignUpRequest(params.userInfo?.email ?: "", failureOk)
    }
}
