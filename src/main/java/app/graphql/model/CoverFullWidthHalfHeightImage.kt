/*
 * Pairs a GraphQL __typename with the signed URL data for one image.
 */
package app.graphql.model

data class CoverFullWidthHalfHeightImage (
    val __typename: String,
    val signedUrlData: SignedUrlData
)
