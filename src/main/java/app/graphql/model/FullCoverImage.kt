/*
 * Bundles a typename string with a single SignedUrlData value, compared by both.
 */
package app.graphql.model

data class FullCoverImage(
    val __typename: kotlin.String,
    val signedUrlData: SignedUrlData,
)
