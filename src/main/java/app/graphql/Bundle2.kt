/*
 * Pairs a __typename string with a BundleData value and gives the pair value semantics. Two
 * instances are equal when both fields compare equal, and the hash is built from the same two
 * fields.
 */
package app.graphql

import app.graphql.model.BundleData

class Bundle2(
    val __typename: String,
    val bundleData: BundleData,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bundle2) return false
        if (__typename != other.__typename) return false
        if (bundleData != other.bundleData) return false
        return true
    }

    /**
     * Gives 31 times the typename hash plus the bundleData hash. It covers the same fields that
     * equals checks, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + bundleData.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bundle(__typename=$__typename, bundleData=$bundleData)"
    }
}
