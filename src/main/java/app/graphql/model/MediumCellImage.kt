/*
 * Pairs a non-null __typename with its SignedUrlData.
 */
package app.graphql.model

data class MediumCellImage(
    val __typename: String,
    val signedUrlData: SignedUrlData,
)
