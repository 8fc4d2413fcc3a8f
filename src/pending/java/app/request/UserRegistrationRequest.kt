/*
 * Builds a Google-based SignupMutation from an access token, consent flags, preferences and
 * optional device data. build assembles cohorts-only user details, a Google credential and the
 * preference input. When both the push token and the device id are non-empty, it also builds a
 * device input, then combines everything in one mutation. It follows the same steps as
 * UserProfileRequest but has no kind switch.
 */
package app.request

import app.apollo.Input
import app.graphql.SignupMutation
import app.input.CountryCode
import app.input.DeviceInput
import app.input.GenderInput
import app.input.GoogleSignupLoginInput
import app.input.LocaleInput
import app.input.MixedResultType
import app.input.NumberOrRangeInput
import app.input.Platform
import app.input.UserInput
import app.input.UserPreferencesInput
import app.interop.InteropUtils
import com.daltetia.android.domain.usecase.common.MCMixedResultType

class UserRegistrationRequest(
    val accessToken: String, val marketingOptIn: Boolean,
    val pushOptIn: Boolean, val trackingOptIn: Boolean,
    val devicePushToken: String?, val timezone: String,
    val deviceId: String?, val advertisingId: String,
    val anonymousId: String, val appVersion: String,
    val appsflyerId: String, val locale: String?,
    val country: String?, val attributes: Map<String, Int>?,
    val preferredContent: List<MCMixedResultType>,
    val cohorts: List<String>, val genderCode: String?
) : InteropUtils<Any>() {

    override fun build(): Any {
        // Left null when the push token or the device id is null or empty. The null is still
        // wrapped and sent.
        var device: DeviceInput? = null

        val userDetails = UserInput(
            cohorts = Input.optional(
                cohorts
            )
        )
        val google = GoogleSignupLoginInput(token = accessToken)

        // marketingOptIn, trackingOptIn and pushOptIn map to showAds, trackEvents and receivePush
        // respectively.
        val preferences = UserPreferencesInput(
            timezone = Input.optional(
                timezone
            ),
            showAds = Input.optional(
                marketingOptIn
            ),
            trackEvents = Input.optional(
                trackingOptIn
            ),
            contentPreferences = Input.optional(
                preferredContent.map { MixedResultType.safeValueOf(it.name) }),
            receivePush = Input.optional(
                pushOptIn
            ),
            country = Input.optional(
                country?.let { CountryCode.safeValueOf(it) }
            ),
            numberOfMeditationsPerDay = Input.optional(
                attributes?.let {
                    // Each bound reads its own key from attributes, and an absent key gives null.
                    // For example, {value=2} sends value 2 with null lower and upper.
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
        // Both values must be non-empty. For example, a valid push token with a null deviceId
        // still yields no device.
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
        return SignupMutation(
            google = Input.optional(google),
            userDetails = Input.optional(userDetails),
            preferences = Input.optional(preferences),
            device = Input.optional(device),
        )

    }

    /**
     * Returns false for every instance.
     */
    override fun a(): Boolean {
        return false
    }
}
