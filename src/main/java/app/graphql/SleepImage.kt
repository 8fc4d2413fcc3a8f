/*
 * Pairs a __typename string with SignedUrlData and gives the pair value semantics. The two are
 * equal when both fields are equal, and the hash is 31 times the typename hash plus the
 * signedUrlData hash.
 */
package app.graphql

import app.graphql.model.SignedUrlData

class SleepImage(
    val __typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepImage) return false
        if (__typename != other.__typename) return false
        if (signedUrlData != other.signedUrlData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + signedUrlData.hashCode()
        return result
    }

    override fun toString(): String {
        return "SleepImage(__typename=$__typename, signedUrlData=$signedUrlData)"
    }
}
