/*
 * Operation result wrapping one search field, which toString prints as Data(...).
 */
package app.graphql

import data.model.OperationData

data class SearchData(
    val search: SearchField
) : OperationData {
    override fun toString(): String = "Data(search=$search)"
}
