package app.meditation.experience

import app.enums.Experience

/**
 * The host the meditation experience question answers into (the screen's master).
 */
interface ExperienceListener {
    /** The user picked [experience]. */
    fun setExperience(experience: Experience)
}
