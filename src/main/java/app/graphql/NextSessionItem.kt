/*
 * Pairs a GraphQL __typename string with its MixedSessionData. Both fields take part in equality
 * and in the hash 31 * hash(__typename) + hash(mixedSessionData), so items with the same data but
 * another typename differ.
 */
package app.graphql

import app.graphql.model.MixedSessionData

class NextSessionItem(
    val __typename: String,
    val mixedSessionData: MixedSessionData,
) {
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + mixedSessionData.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextSessionItem) return false
        if (__typename != other.__typename) return false
        if (mixedSessionData != other.mixedSessionData) return false
        return true
    }

    override fun toString(): String {
        return "NextSession(__typename=$__typename, mixedSessionData=$mixedSessionData)"
    }
}
