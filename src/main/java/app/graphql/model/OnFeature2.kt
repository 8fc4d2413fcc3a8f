/*
 * Pairs __typename with FeatureData; toString reports the class as OnFeature.
 */
package app.graphql.model

data class OnFeature2(
	val __typename: String,
	val featureData: FeatureData,
) {
	override fun toString(): String =
		"OnFeature(__typename=$__typename, featureData=$featureData)"
}
