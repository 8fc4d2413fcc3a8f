/*
 * Holds a __typename string together with one signed URL data value.
 */
package app.graphql.model

data class CellImage(
    val __typename: String,
    val signedUrlData: SignedUrlData,
)
