/*
 * Holds __typename and signed URL data, and toString prints FullCardImage without the 2.
 */
package app.graphql.model

public data class FullCardImage2(
    public val __typename: String,
    public val signedUrlData: SignedUrlData,
) {
    override fun toString(): String = "FullCardImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
