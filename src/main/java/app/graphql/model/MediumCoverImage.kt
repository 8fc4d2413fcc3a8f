/*
 * Couples a typename with SignedUrlData; toString labels the typename __typename.
 */
package app.graphql.model

data class MediumCoverImage(
    val typename: String,
    val signedUrlData: SignedUrlData,
) {
    public override fun toString(): String = "MediumCoverImage(__typename=$typename, signedUrlData=$signedUrlData)"
}
