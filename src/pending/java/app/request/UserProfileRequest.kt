/*
 * Builds a SignupMutation from consents, preferences, optional device data and either a Facebook
 * credential or a passwordless identifier. build delegates to buildSignupMutation, which assembles
 * the user details, the preferences and an optional device input, then picks the credential
 * branch. kind is read twice, and both checks must agree. Kind 0 uses the Facebook input and omits
 * the user name. Any other kind uses the passwordless input and sends facebookAccessToken as the
 * name.
 */
package app.request

import app.apollo.Input
import app.graphql.SignupMutation
import app.input.CountryCode
import app.input.DeviceInput
import app.input.FacebookSignupLoginInput
import app.input.GenderInput
import app.input.LocaleInput
import app.input.MixedResultType
import app.input.NumberOrRangeInput
import app.input.PasswordlessSignupInput
import app.input.Platform
import app.input.UserInput
import app.input.UserPreferencesInput
import app.interop.InteropUtils
import com.daltetia.android.domain.usecase.common.MCMixedResultType

// Kind 0 signs up with Facebook; any other kind signs up by e-mail, with facebookId
// carrying the address and facebookAccessToken an optional user detail.
class UserProfileRequest(
    val facebookId: String, val facebookAccessToken: String?,
    val marketingConsent: Boolean, val pushConsent: Boolean,
    val trackingConsent: Boolean, val devicePushToken: String?,
    val timezone: String, val deviceId: String?, val advertisingId: String,
    val anonymousId: String, val appVersion: String,
    val appsflyerId: String, val locale: String?,
    val country: String?, val attributes: Map<String, Int>?,
    val preferredContent: List<MCMixedResultType>,
    val cohorts: List<String>, val genderCode: String?,
    val kind: Int
) : InteropUtils<Any>() {
    override fun build(): Any {
        return buildSignupMutation()
    }

    /**
     * Returns the concrete SignupMutation type, so callers that need it don't have to cast the
     * result of build.
     */
    fun buildSignupMutation(): SignupMutation {
        // Stays null unless both the push token and the device id are present, and the null is
        // still wrapped and sent as device.
        var device: DeviceInput? = null

        // Kind 0 sends only cohorts. Other kinds add facebookAccessToken as the name, which may be
        // null.
        val userDetails = if (kind == 0) {
            UserInput(
                cohorts = Input.optional(
                    cohorts
                )
            )
        } else {
            UserInput(
                name = Input.optional(facebookAccessToken),
                cohorts = Input.optional(
                    cohorts
                )
            )
        }

        // Consent flags map onto preference fields: marketingConsent to showAds, trackingConsent
        // to trackEvents and pushConsent to receivePush.
        val preferences = UserPreferencesInput(
            timezone = Input.optional(
                timezone
            ),
            showAds = Input.optional(
                marketingConsent
            ),
            trackEvents = Input.optional(
                trackingConsent
            ),
            contentPreferences = Input.optional(
                preferredContent.map { MixedResultType.safeValueOf(it.name) }),
            receivePush = Input.optional(
                pushConsent
            ),
            country = Input.optional(
                country?.let { CountryCode.safeValueOf(it) }
            ),
            numberOfMeditationsPerDay = Input.optional(
                attributes?.let {
                    // Missing keys give null bounds. For example, attributes {lower=1, upper=3}
                    // yields value null, lower 1 and upper 3. A null attributes map wraps null
                    // instead of a range.
                    NumberOrRangeInput(
                        value = Input.optional(
                            it["value"]
                        ),
                        lower = Input.optional(
                            it["lower"]
                        ),
                        upper = Input.optional(
                            it["upper"]
                        )
                    )
                }
            ),
            localePreferences = Input.optional(
                locale?.let { LocaleInput.safeValueOf(it) }
            ),
            gender = Input.optional(
                genderCode?.let { GenderInput.safeValueOf(it) }
            ),
        )
        // Both must be non-null and non-empty. An empty push token alone leaves device null even
        // when deviceId is set.
        if (!devicePushToken.isNullOrEmpty() && !deviceId.isNullOrEmpty()) {
            device = DeviceInput(
                deviceId = deviceId,
                platform = Input.optional(
                    Platform.ANDROID
                ),
                pushToken = Input.optional(
                    devicePushToken
                ),
                advertisingId = Input.optional(
                    advertisingId
                ),
                anonymousId = Input.optional(
                    anonymousId
                ),
                appVersion = Input.optional(
                    appVersion
                ),
                appsFlyerId = Input.optional(
                    appsflyerId
                )
            )
        }
        val signupMutation = if (kind == 0) {
            // facebookAccessToken must be non-null for kind 0, or the !! throws.
            val facebook = FacebookSignupLoginInput(facebookAccessToken!!, facebookId)
            SignupMutation(
                facebook = Input.optional(
                    facebook
                ),
                userDetails = Input.optional(userDetails),
                preferences = Input.optional(preferences),
                device = Input.optional(device)
            )
        } else {
            // In this branch facebookId carries the identifier for passwordless sign-up.
            val passwordless = PasswordlessSignupInput(facebookId)
            SignupMutation(
                passwordless = Input.optional(
                    passwordless
                ),
                userDetails = Input.optional(userDetails),
                preferences = Input.optional(preferences),
                device = Input.optional(device)
            )
        }
        return signupMutation
    }

    /**
     * Returns false whatever the kind.
     */
    override fun a(): Boolean {
        return false
    }
}
