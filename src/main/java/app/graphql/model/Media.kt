/*
 * Pairs a typename string with MediaData; toString prints both fields.
 */
package app.graphql.model

data class Media(
    val typename: String,
    val mediaData: MediaData,
) {
    public override fun toString(): String = "Media(__typename=$typename, mediaData=$mediaData)"
}
