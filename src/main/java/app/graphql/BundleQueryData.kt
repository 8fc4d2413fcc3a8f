/*
 * Wraps a Bundle2 result as OperationData. Equality, hash and text all defer to that single field,
 * so the hash is exactly bundle.hashCode().
 */
package app.graphql

import data.model.OperationData

class BundleQueryData(
    val bundle: Bundle2,
) : OperationData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleQueryData) return false
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int {
        return bundle.hashCode()
    }

    override fun toString(): String {
        return "Data(bundle=$bundle)"
    }
}
