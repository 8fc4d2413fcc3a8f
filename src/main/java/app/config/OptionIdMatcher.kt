/*
 * Checks whether an answer belongs to a screen: it returns true when the answer's question id
 * equals the target screen's id.
 */
package app.config

import app.onboarding2.QuestionAnswer
import app.onboarding2.QuestionScreen

/**
 * Matches answers that belong to the given question screen.
 */
class OptionIdMatcher(val target: QuestionScreen, val mode: Int) : (QuestionAnswer) -> Boolean {

    fun isSameId(answer: QuestionAnswer): Boolean {
        // Both mode values run the same id comparison, so mode never changes the result.
        return when (mode) {
            0 -> answer.questionId == target.id
            else -> answer.questionId == target.id
        }
    }

    override fun invoke(answer: QuestionAnswer): Boolean = isSameId(answer)
}
