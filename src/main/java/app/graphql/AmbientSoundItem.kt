/*
 * Pairs a GraphQL __typename with its AmbientSoundData fragment; the custom toString labels the
 * pair Item instead of AmbientSoundItem.
 */
package app.graphql

import app.graphql.model.AmbientSoundData

data class AmbientSoundItem(
    val __typename: String,
    val ambientSoundData: AmbientSoundData,
) {
    override fun toString(): String {
        return "Item(__typename=${__typename}, ambientSoundData=$ambientSoundData)"
    }
}
