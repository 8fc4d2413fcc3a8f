/*
 * Holds one result object's __typename alongside its QuestionSheetFragment fields.
 */
package app.graphql

import app.graphql.model.QuestionSheetFragment

data class QuestionSheet(
    val __typename: String,
    val questionSheetFragment: QuestionSheetFragment,
)
