package app.graphql

import data.model.OperationData

/**
 * submitSelveVex is nullable, so a null payload is a valid result.
 */
data class SubmitSelveVexData(val submitSelveVex: SubmitSelveVexPayload?): OperationData {
    override fun toString(): String = "Data(submitSelveVex=$submitSelveVex)"
}
