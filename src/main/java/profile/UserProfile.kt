/*
 * Holds a user's first name, last name and email, fixed at construction, plus six mutable nullable
 * fields that all start as null.
 */
package profile

import app.enums.Experience as MeditationExperience
import app.enums.Gender
import app.enums.WorkStage as Career

class UserProfile(
    val firstName: String,
    val lastName: String,
    val email: String
) {

    var sessionInfo: Career? = null
    var subscription: Gender? = null
    var preferences: LifeStage? = null
    var notes: List<Any?>? = null
    var billingInfo: MeditationExperience? = null
    var history: List<Any>? = null
}
