package profile

import app.items2.MeditationExperience
import career.Career
import gender.Gender
import lifestage.LifeStage

class UserProfile(
    val firstName: String,
    val lastName: String,
    val email: String
) {

    /**
     * Only name and email are required; every field below stays null until assigned.
     */
    var sessionInfo: Career? = null
    var subscription: Gender? = null
    var preferences: LifeStage? = null
    var notes: List<Any>? = null
    var billingInfo: MeditationExperience? = null
    var history: List<Any>? = null
}
