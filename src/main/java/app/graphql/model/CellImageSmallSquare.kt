/*
 * Pairs a type name with signed URL data for a small square cell image.
 */
package app.graphql.model

data class CellImageSmallSquare(
    val __typename: String,
    val signedUrlData: app.graphql.model.SignedUrlData,
    )
