/*
 * Pairs a GraphQL __typename string with its SingleData. Both fields are compared in equals and
 * combined as 31 * hash(__typename) + hash(singleData), so the same data under another typename is
 * a different recommendation.
 */
package app.graphql

import app.graphql.model.SingleData

class SleepRecommendation(
    val __typename: String,
    val singleData: SingleData,
) {
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + singleData.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepRecommendation) return false
        if (__typename != other.__typename) return false
        if (singleData != other.singleData) return false
        return true
    }

    override fun toString(): String {
        return "SleepRecommendation(__typename=$__typename, singleData=$singleData)"
    }
}
