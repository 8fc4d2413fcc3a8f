package app.onboarding.career

import app.enums.WorkStage

/**
 * The host the career question answers into (the screen's master).
 */
interface CareerSelectionListener {
    /** The user picked [career]. */
    fun setCareer(career: WorkStage)
}
