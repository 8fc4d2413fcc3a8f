/*
 * Operation result data holding the list of question sheets, and toString labels it Data.
 */
package app.graphql

import data.model.OperationData

data class QuestionSheetsData(
    val questionSheets: List<QuestionSheet>
) : OperationData {
    override fun toString(): String {
        return "Data(questionSheets=$questionSheets)"
    }
}
