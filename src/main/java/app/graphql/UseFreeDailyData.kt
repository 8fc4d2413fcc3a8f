/*
 * Operation result wrapping the useFreeDaily field, which toString prints as Data(...).
 */
package app.graphql

import data.model.OperationData

data class UseFreeDailyData(
    val useFreeDaily: UseFreeDailyField
) : OperationData {
    override fun toString(): String = "Data(useFreeDaily=$useFreeDaily)"
}
