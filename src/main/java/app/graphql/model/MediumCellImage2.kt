/*
 * Pairs __typename with SignedUrlData; toString prints the name MediumCellImage, without the 2.
 */
package app.graphql.model

data class MediumCellImage2(
    val __typename: String,
    val signedUrlData: SignedUrlData,
) {
    override fun toString(): String =
        "MediumCellImage(__typename=$__typename, signedUrlData=$signedUrlData)"
}
