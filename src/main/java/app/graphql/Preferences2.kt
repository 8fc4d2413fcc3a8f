/*
 * Pairs a GraphQL type name with preference data. Unlike the classes beside it, its toString
 * prints the label Preferences rather than the class name.
 */
package app.graphql

import app.graphql.model.PreferenceData

data class Preferences2(
    val __typename: String,
    val preferenceData: PreferenceData
) {
    override fun toString(): String {
        return "Preferences(__typename=$__typename, preferenceData=$preferenceData)"
    }
}
