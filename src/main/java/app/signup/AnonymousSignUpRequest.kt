package app.signup

import app.device.DeviceProperties
import app.fetch.preferencesInput
import app.graphql.SignupMutation
import app.input.AnonymousSignupInput
import app.input.UserPreferencesInput
import com.apollographql.apollo3.api.Optional
import com.bumptech.glide.OperationBuilder

/**
 * A guest sign-up: the Signup mutation with this device's id, so the device keeps its guest, and the onboarding's
 * answers as the new guest's [preferences] (none when it signs up without onboarding).
 */
class AnonymousSignUpRequest(val deviceId: String, val preferences: UserPreferencesInput? = null) : OperationBuilder() {

    /** A sign-up needs no signed-in user. */
    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any = SignupMutation(
        anonymous = Optional.present(AnonymousSignupInput(deviceId)),
        preferences = Optional.presentIfNotNull(preferences),
    )

    companion object {
        @JvmStatic
        fun create(deviceProperties: DeviceProperties, params: SignUpRequest) =
            AnonymousSignUpRequest(deviceProperties.deviceId, params.onboardingState?.let(::preferencesInput))
    }
}
