/*
 * Pairs a question sheet id with its answer ids, keeping the passed list itself.
 */
package quiz

class QuestionSheetAnswers(questionSheetId: String, answerIDs: ArrayList<*>) {
    val sheetId: String
    val answerIds: List<*>

    init {
        this.sheetId = questionSheetId
        answerIds = answerIDs
    }

}
