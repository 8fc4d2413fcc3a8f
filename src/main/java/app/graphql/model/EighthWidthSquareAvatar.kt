/*
 * Pairs a typename with SignedUrlData; toString labels the typename as __typename.
 */
package app.graphql.model

data class EighthWidthSquareAvatar(
    val typename: String,
    val signedUrlData: SignedUrlData,
) {
    public override fun toString(): String = "EighthWidthSquareAvatar(__typename=$typename, signedUrlData=$signedUrlData)"
}
