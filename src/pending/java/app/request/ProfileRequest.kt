/*
 * Builds one SignupMutation from flat profile, consent and device fields by filling four inputs. A
 * user input carries the cohorts. An anonymous input and a device input both carry deviceId. A
 * preferences input carries the rest. Optional fields are wrapped with Optional.wrapSource, and
 * nullable strings become typed inputs only when present.
 */
package app.request

import app.graphql.SignupMutation
import app.input.AnonymousSignupInput
import app.input.BirthdayInput
import app.input.CountryInput
import app.input.DeviceInput
import app.input.DeviceType
import app.input.GoalInput
import app.input.LocaleInput
import app.input.MixedResultType
import app.input.MoodTagInput
import app.input.NumberOrRangeInput
import app.input.TagReference
import app.input.UserInput
import app.input.UserPreferencesInput
import data.model.Optional
import com.bumptech.glide.OperationBuilder
import com.daltetia.android.domain.usecase.common.MCMixedResultType

class ProfileRequest(
    val optedIn: Boolean,
    val consented: Boolean,
    val pushEnabled: Boolean,
    val userId: String?,
    val timezone: String,
    val deviceId: String,
    val advertisingId: String,
    val anonymousId: String,
    val appVersion: String,
    val appsflyerId: String,
    val language: String?,
    val country: String?,
    val birthday: String?,
    val interests: List<String>?,
    val locale: String?,
    val goal: String?,
    val range: Map<String, Any?>?,
    val preferredContent: List<MCMixedResultType>,
    val cohorts: List<Any?>,
    val moodTag: String?
) : OperationBuilder() {

    override val isPasswordless: Boolean
        get() = false

    override fun build(): Any {
        val user = UserInput(
            cohorts = Optional.wrapSource(this.cohorts)
        )
        val anonymous = AnonymousSignupInput(
            deviceId = this.deviceId
        )
        // Each nullable field is mapped only when set, so a null country stays null and never
        // reaches CountryInput.fromValue. The range map supplies value, min and max from its keys
        // value, lower and upper, and a missing key gives null. preferredContent entries are
        // matched to MixedResultType by their enum name.
        val preferences = UserPreferencesInput(
            optedIn = Optional.wrapSource(this.optedIn),
            consented = Optional.wrapSource(this.consented),
            notifications = Optional.wrapSource(this.pushEnabled),
            timezone = Optional.wrapSource(this.timezone),
            language = Optional.wrapSource(this.language),
            country = Optional.wrapSource(this.country?.let { CountryInput.fromValue(it) }),
            birthday = Optional.wrapSource(this.birthday?.let { BirthdayInput.fromValue(it) }),
            interests = Optional.wrapSource(this.interests?.map { TagReference(it) }),
            goal = Optional.wrapSource(this.goal?.let { GoalInput.fromValue(it) }),
            lifeGoal = Optional.wrapSource(this.range?.let { range ->
                NumberOrRangeInput(value = Optional.wrapSource(range["value"]),
                    min = Optional.wrapSource(range["lower"]), max = Optional.wrapSource(range["upper"]))
            }),
            locale = Optional.wrapSource(this.locale?.let { LocaleInput.fromValue(it) }),
            preferredContentTypes = Optional.wrapSource(this.preferredContent
                .map { MixedResultType.fromValue(it.name) }),
            moodTag = Optional.wrapSource(this.moodTag?.let { MoodTagInput.fromValue(it) })
        )
        // deviceId is passed here unwrapped, as it is in the anonymous input, and the device type
        // is fixed to ANDROID.
        val device = DeviceInput(
            deviceId = this.deviceId,
            type = Optional.wrapSource(DeviceType.ANDROID),
            userId = Optional.wrapSource(this.userId),
            anonymousId = Optional.wrapSource(this.anonymousId),
            advertisingId = Optional.wrapSource(this.advertisingId),
            appsflyerId = Optional.wrapSource(this.appsflyerId),
            appVersion = Optional.wrapSource(this.appVersion)
        )
        // The inputs are assembled inside build, so each call creates new input objects and a new
        // mutation.
        return SignupMutation(
            anonymous = Optional.wrapSource(anonymous),
            user = Optional.wrapSource(user),
            preferences = Optional.wrapSource(preferences),
            device = Optional.wrapSource(device)
        )
    }
}
