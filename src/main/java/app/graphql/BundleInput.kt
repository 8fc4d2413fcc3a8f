/*
 * Holds a bundle type as input. Two instances are equal when their bundleType values are equal,
 * and equal instances then hash alike.
 */
package app.graphql

import app.input.BundleType

class BundleInput(
    val bundleType: BundleType,
) {
    override fun hashCode(): Int {
        return bundleType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BundleInput) return false
        if (bundleType != other.bundleType) return false
        return true
    }

    override fun toString(): String {
        return "Bundle(bundleType=$bundleType)"
    }
}
