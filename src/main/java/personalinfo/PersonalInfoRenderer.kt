/*
 * Pushes view-model values into the personal-info form. A UserProfile fills the text and selection
 * fields, and a Boolean sets whether the cancel and save buttons are enabled. Each field is
 * written through setTextPreservingFocus. A nullable part of the profile that is null is skipped,
 * so that field keeps its previous text.
 */
package personalinfo

import formatting.toDisplayText
import profile.UserProfile
import app.ops.TensorOps.Companion.setTextPreservingFocus

/** Mode 0 fills the form from a [UserProfile], any other mode toggles the save buttons. */
class PersonalInfoRenderer(val fragment: PersonalInfoFragment, val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val info = value as UserProfile?
                if (info != null) {
                    // The address, postcode and phone views receive firstName, lastName and email,
                    // in that order.
                    setTextPreservingFocus(fragment.binding.address, info.firstName, null)
                    setTextPreservingFocus(fragment.binding.postcode, info.lastName, null)
                    setTextPreservingFocus(fragment.binding.phone, info.email, null)
                    // Single selections are shown by the string behind their titleRes.
                    info.billingInfo?.let { experience ->
                        setTextPreservingFocus(
                            fragment.binding.notes,
                            fragment.getString(experience.titleRes),
                            null
                        )
                    }
                    info.preferences?.let { lifeStage ->
                        setTextPreservingFocus(fragment.binding.country, fragment.getString(lifeStage.titleRes), null)
                    }
                    info.subscription?.let { gender ->
                        setTextPreservingFocus(fragment.binding.city, fragment.getString(gender.titleRes), null)
                    }
                    // Two results named SLEEP and FOCUS become "Sleep, Focus" before
                    // toDisplayText. An empty list still writes toDisplayText of an empty string,
                    // while a null list writes nothing.
                    info.notes
                        ?.joinToString(", ", transform = NameFormatter.RESULT_TYPE)
                        ?.let { display ->
                            setTextPreservingFocus(fragment.binding.description, toDisplayText(display), null)
                        }
                    info.history
                        ?.joinToString(", ", transform = NameFormatter.NAME)
                        ?.let { display ->
                            setTextPreservingFocus(fragment.binding.email, toDisplayText(display), null)
                        }
                    info.sessionInfo?.let { career ->
                        setTextPreservingFocus(fragment.binding.name, fragment.getString(career.titleRes), null)
                    }
                }
            }
            else -> {
                // A null value leaves both buttons unchanged; otherwise the two buttons always get
                // the same state.
                val enabled = value as Boolean?
                if (enabled != null) {
                    fragment.binding.cancelButton.isEnabled = enabled
                    fragment.binding.saveButton.isEnabled = enabled
                }
            }
        }
    }
}
