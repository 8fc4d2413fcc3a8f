/*
 * Wraps a non-null RedeemBundleAccess as OperationData. equals, hashCode and toString all delegate
 * to that one field, so two wrappers are equal exactly when their RedeemBundleAccess values are.
 */
package app.graphql

import data.model.OperationData

class RedeemBundleAccessData(
    val redeemBundleAccess: RedeemBundleAccess,
) : OperationData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemBundleAccessData) return false
        if (redeemBundleAccess != other.redeemBundleAccess) return false
        return true
    }

    override fun hashCode(): Int {
        return redeemBundleAccess.hashCode()
    }

    override fun toString(): String {
        return "Data(redeemBundleAccess=$redeemBundleAccess)"
    }
}
