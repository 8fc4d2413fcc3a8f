/*
 * Pairs a GraphQL type name with signed URL data, and its toString prints the type as
 * CellImageSmallSquare.
 */
package app.graphql.model

public data class CellImageSmallSquare2(
    public val __typename: String,
    public val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "CellImageSmallSquare(__typename=$__typename, signedUrlData=$signedUrlData)"
}
