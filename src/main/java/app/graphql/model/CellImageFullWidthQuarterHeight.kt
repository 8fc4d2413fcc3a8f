/*
 * Pairs a __typename string with the SignedUrlData for one image.
 */
package app.graphql.model

data class CellImageFullWidthQuarterHeight(
    val __typename: String,
    val signedUrlData: SignedUrlData
)
