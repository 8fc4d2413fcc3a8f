/*
 * Pairs a __typename string with its signed URL data; both are required.
 */
package app.graphql.model

public data class CardImage(
    public val __typename: String,
    public val signedUrlData: SignedUrlData,
)
