package app.onboarding2

class QuestionAnswer(val questionId: String, val answerValue: String) {

    // Two answers are equal when they belong to the same question.
    override fun equals(other: Any?): Boolean {
        // answerValue is ignored, so a set keeps one answer per question.
        return questionId == (other as? QuestionAnswer)?.questionId
    }

    /**
     * Uses only questionId, matching equals.
     */
    override fun hashCode(): Int = questionId.hashCode()
}
