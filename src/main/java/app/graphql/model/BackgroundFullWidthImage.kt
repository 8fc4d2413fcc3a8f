/*
 * Immutable pair of a __typename string and the signed URL data it wraps.
 */
package app.graphql.model

data class BackgroundFullWidthImage(
    val __typename: kotlin.String,
    val signedUrlData: SignedUrlData,
)
