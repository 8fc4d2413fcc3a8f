package quiz

class SelveVex(selveVexId: String, answerIDs: ArrayList<*>) {
    val sheetId: String
    val answerIds: List<*>

    init {
        this.sheetId = selveVexId
        // Keeps the caller's list itself, so later changes to answerIDs show through answerIds.
        answerIds = answerIDs
    }

}
