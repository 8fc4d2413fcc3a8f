/*
 * Holds a quote's required id and text, with nullable attribution, SharePreview and ShareImage.
 */
package app.graphql.model

data class QuoteData(
    val id: String,
    val text: String,
    val attribution: String?,
    val sharePreview: SharePreview?,
    val shareImage: ShareImage?
)
