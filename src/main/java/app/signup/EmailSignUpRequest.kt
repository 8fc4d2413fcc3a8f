package app.signup

import app.device.DeviceProperties
import app.graphql.SignupMutation
import app.apollo.Input
import app.input.DeviceInput
import app.input.DeviceType
import app.input.PasswordlessSignupInput
import com.apollographql.apollo3.api.Optional
import com.bumptech.glide.OperationBuilder

/**
 * An e-mail sign-up: the Signup mutation with the address and the [device] it signs up from. With
 * [allowLogin] an address that has an account already logs in instead of failing.
 */
class EmailSignUpRequest(val email: String, val allowLogin: Boolean, val device: DeviceInput) : OperationBuilder() {

    /** A sign-up needs no signed-in user. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = SignupMutation(
        passwordless = Optional.present(PasswordlessSignupInput(email, allowLogin = Optional.present(allowLogin))),
        device = Optional.present(device)
    )

    companion object {
        /**
         * The address the user typed; [failureOk] lets it log in when it has an account. The device
         * is this one ([deviceProperties]) with the push and attribution ids the request holds. The
         * sign-up input takes nothing for [isOnboarding].
         */
        @JvmStatic
        fun create(deviceProperties: DeviceProperties, params: SignUpRequest, isOnboarding: Boolean, failureOk: Boolean) =
            EmailSignUpRequest(params.userInfo?.email ?: "", failureOk, DeviceInput(
                deviceProperties.deviceId,
                Input.optional(DeviceType.ANDROID),
                Input.optional(params.pushToken),
                Input.optional(params.anonymousId),
                Input.optional(params.advertisingId),
                Input.optional(params.appsflyerID),
                Input.optional(deviceProperties.appVersion)
            ))
    }
}
