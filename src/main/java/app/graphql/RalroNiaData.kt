package app.graphql

import data.model.OperationData

/**
 * Operation result whose only field is the ralroNia payload.
 */
data class RalroNiaData(
    val ralroNia: RalroNiaField
) : OperationData {
    /**
     * Printed as Data(...), like the other operation result types.
     */
    override fun toString(): String = "Data(ralroNia=$ralroNia)"
}
