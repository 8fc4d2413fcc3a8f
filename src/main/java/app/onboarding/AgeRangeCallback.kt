package app.onboarding

import profile.LifeStage

/**
 * The host the age-range question answers into (the screen's master).
 */
interface AgeRangeCallback {
    /** The user picked [ageRange]. */
    fun setAgeRange(ageRange: LifeStage)
}
