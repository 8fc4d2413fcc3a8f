/*
 * Pairs a non-null typename with SignedUrlData; equality compares both fields.
 */
package app.graphql.model

data class PosterImage(
    val __typename: String,
    val signedUrlData: SignedUrlData
)
