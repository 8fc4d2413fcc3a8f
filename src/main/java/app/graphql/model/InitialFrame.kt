/*
 * Holds a typename plus SignedUrlData; toString names the typename field __typename.
 */
package app.graphql.model

data class InitialFrame(
    val typename: String,
    val signedUrlData: SignedUrlData,
) {
    public override fun toString(): String = "InitialFrame(__typename=$typename, signedUrlData=$signedUrlData)"
}
