/*
 * Carries everything a sign-up sends: the provider, optional per-provider credentials, onboarding
 * state, flags and timezone. It extends DeviceParams with six empty strings, so the device fields
 * start blank.
 */
package app.signup

import app.input.GoogleSignupLoginInput as Attribution
import app.device.push.DeviceParams
import app.enums.ContentItem
import app.sharing.FacebookLoginParams as InviteInfo

class SignUpRequest(
        val inviteInfo: InviteInfo? = null,
        val userInfo: EmailCredentials? = null,
        val attribution: Attribution? = null,
        val onboardingState: ContentItem? = null,
        val signUpType: AuthProvider,
        var skipsOnboarding: Boolean = true,
        var isPromoSignUp: Boolean = true,
        var timezone: String = ""
): DeviceParams("", "", "", "", "", "") {

    val validationErrors: List<Any>? = null
    /**
     * Mutable, and starts false for every new request.
     */
    var isResumed = false
}
