/*
 * Pairs a typename string with MediaData; toString prints both fields.
 */
package app.graphql.model

data class Chapter(
    val typename: String,
    val mediaData: MediaData,
) {
    public override fun toString(): String = "Chapter(__typename=$typename, mediaData=$mediaData)"
}
