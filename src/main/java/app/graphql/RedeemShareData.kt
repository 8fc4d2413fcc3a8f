/*
 * Wraps a RedeemShare as operation data and compares through RedeemShare.equals.
 */
package app.graphql

import data.model.OperationData

class RedeemShareData(
    val redeemShare: RedeemShare,
) : OperationData {
    override fun hashCode(): Int {
        // Hashes the inner id directly, which gives the same number as redeemShare.hashCode(), so
        // equal wrappers still hash alike.
        return redeemShare.id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemShareData) return false
        if (redeemShare != other.redeemShare) return false
        return true
    }

    override fun toString(): String {
        return "Data(redeemShare=$redeemShare)"
    }
}
