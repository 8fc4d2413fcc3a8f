/*
 * Pairs __typename with SignedUrlData; toString reports the class as Image.
 */
package app.graphql.model

data class Image2(
	val __typename: String,
	val signedUrlData: SignedUrlData,
) {
	override fun toString(): String =
		"Image(__typename=$__typename, signedUrlData=$signedUrlData)"
}
