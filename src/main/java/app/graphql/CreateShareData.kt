/*
 * Wraps the createShare field of a response as OperationData, taking its equality, hash and text
 * from that one field alone.
 */
package app.graphql

import data.model.OperationData

class CreateShareData(val createShare: CreateShareField) : OperationData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateShareData) return false

        if (createShare != other.createShare) return false

        return true
    }

    override fun hashCode(): Int {
        return createShare.hashCode()
    }

    override fun toString(): String {
        return "Data(createShare=$createShare)"
    }
}
