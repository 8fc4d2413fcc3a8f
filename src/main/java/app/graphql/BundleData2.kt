/*
 * Wraps a BundleInput as operation data. Equality, hashing and the printed form all depend on that
 * one bundle, so two wrappers of equal bundles compare equal.
 */
package app.graphql

import data.model.OperationData

class BundleData2(
    val bundle: BundleInput,
) : OperationData {
    override fun hashCode(): Int {
        return bundle?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleData2) return false
        if (bundle != other.bundle) return false
        return true
    }

    override fun toString(): String {
        return "Data(bundle=$bundle)"
    }
}
