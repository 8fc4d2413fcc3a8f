/*
 * Pairs a __typename with SignedUrlData, and toString labels it HalfWidthCardImage.
 */
package app.graphql.model

data class HalfWidthCardImage3(val __typename:String, val signedUrlData:SignedUrlData) {
    override fun toString(): String = "HalfWidthCardImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
