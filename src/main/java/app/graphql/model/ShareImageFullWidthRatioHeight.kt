/*
 * Keeps SignedUrlData alongside the __typename of its source object.
 */
package app.graphql.model

data class ShareImageFullWidthRatioHeight (
    val __typename: String,
    val signedUrlData: SignedUrlData
)
