/*
 * Wraps the single field, of type SingleData2, as top-level response data.
 */
package app.graphql

import data.model.OperationData

data class SingleData(
    val single: SingleData2
) : OperationData {
    override fun toString(): String = "Data(single=$single)"
}
