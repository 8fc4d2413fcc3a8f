/*
 * Holds __typename and signed URL data, and toString drops the Alt suffix from the printed type
 * name.
 */
package app.graphql.model

public data class CoverFullWidthFullHeightImageAlt(
    public val __typename: String,
    public val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "CoverFullWidthFullHeightImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
