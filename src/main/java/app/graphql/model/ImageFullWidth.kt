/*
 * Couples a __typename with signed URL data, and data-class equality compares both fields.
 */
package app.graphql.model

data class ImageFullWidth(
    val __typename: kotlin.String,
    val signedUrlData: SignedUrlData,
)
