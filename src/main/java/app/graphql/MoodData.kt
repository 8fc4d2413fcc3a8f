/*
 * Pairs a GraphQL __typename string with its MoodCheckInData fragment, and compares, hashes and
 * prints both fields.
 */
package app.graphql

import app.graphql.model.MoodCheckInData

class MoodData(val __typename: String, val moodCheckInData: MoodCheckInData) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoodData) return false

        if (__typename != other.__typename) return false
        if (moodCheckInData != other.moodCheckInData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // Combines the two hashes with factor 31, so a typename hash of 5 and a data hash of 2
        // give 5*31+2 = 157.
        result = 31 * result + moodCheckInData.hashCode()
        return result
    }

    override fun toString(): String {
        return "Mood(__typename=$__typename, moodCheckInData=$moodCheckInData)"
    }
}
