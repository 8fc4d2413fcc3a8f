/*
 * Pairs a __typename with signed URL data for an emotion image.
 */
package app.graphql.model

data class EmotionImage(
    val typename: String,
    val signedUrlData: SignedUrlData
) {
    override fun toString(): String = "EmotionImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
