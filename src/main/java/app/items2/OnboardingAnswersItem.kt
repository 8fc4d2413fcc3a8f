/*
 * Turns one onboarding question's type and answer lists into the four strings the parent class
 * takes: a type string, a label, the answers built from the id list and the answers built from the
 * text list. Type 1 selects the primary topic strings and comma-joined lists. Any other type,
 * including 0 or a negative number, selects the preferred content strings and formatAnswerList.
 */
package app.items2

import app.format.formatAnswerList
import app.items2.OnboardingAnswer as AnswerEvent

/**
 * Onboarding answers for the primary topic question (type 1) or the preferred content question
 */
class OnboardingAnswersItem(questionType: Int, answerIdList: ArrayList<String>, answerTextList: ArrayList<String>) : AnswerEvent(
    createAnswerType(questionType),
    createAnswerLabel(questionType),
    createPreviousAnswers(answerIdList, questionType),
    createCurrentAnswers(answerTextList, questionType)
) {
    /**
     * The helpers live in the companion because superclass constructor arguments are evaluated
     * before this instance exists.
     */
    private companion object {
        const val FIRST_QUESTION = 1

        fun createAnswerType(questionType: Int): String {
            return if (questionType == FIRST_QUESTION) {
                "onboarding.primary_topic"
            } else {
                "onboarding.preferred_content"
            }
        }

        fun createAnswerLabel(questionType: Int): String {
            return if (questionType == FIRST_QUESTION) {
                "What brings you to Stillpoint.example?"
            } else {
                "Onboarding preferred content"
            }
        }

        fun createPreviousAnswers(answerIdList: ArrayList<String>, questionType: Int): String {
            return if (questionType == FIRST_QUESTION) {
                // For example, ids ["a", "b"] give "a,b", and an empty list gives an empty string.
                answerIdList.joinToString(",")
            } else {
                formatAnswerList(answerIdList)
            }
        }

        fun createCurrentAnswers(answerTextList: ArrayList<String>, questionType: Int): String {
            return if (questionType == FIRST_QUESTION) {
                answerTextList.joinToString(",")
            } else {
                formatAnswerList(answerTextList)
            }
        }
    }
}
