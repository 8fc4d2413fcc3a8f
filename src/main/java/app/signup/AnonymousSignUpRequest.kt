package app.signup

import app.device.DeviceProperties
import app.graphql.SignupMutation
import app.input.AnonymousSignupInput
import com.apollographql.apollo3.api.Optional
import com.bumptech.glide.OperationBuilder

/** A guest sign-up: the Signup mutation with this device's id, so the device keeps its guest. */
class AnonymousSignUpRequest(val deviceId: String) : OperationBuilder() {

    /** A sign-up needs no signed-in user. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = SignupMutation(anonymous = Optional.present(AnonymousSignupInput(deviceId)))

    companion object {
        @JvmStatic
        fun create(deviceProperties: DeviceProperties) = AnonymousSignUpRequest(deviceProperties.deviceId)
    }
}
