/*
 * Holds one group of ambient sound items with an id and an optional title that may be null.
 */
package app.graphql

data class AmbientSoundGroup(
    val id: String,
    val title: String?,
    val items: List<AmbientSoundItem>
)
