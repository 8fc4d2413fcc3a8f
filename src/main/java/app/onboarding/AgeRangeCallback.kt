package app.onboarding

import app.navigation.Navigator
import profile.LifeStage

/**
 * The host the age-range question answers into (the screen's master); as a [Navigator] it also
 * takes the screen back.
 */
interface AgeRangeCallback : Navigator {
    /** The user picked [ageRange]; null when they skipped the question. */
    fun setAgeRange(ageRange: LifeStage?)
}
