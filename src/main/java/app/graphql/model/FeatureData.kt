/*
 * Holds a feature's id and title, with a nullable card image, deep link and height ratio.
 */
package app.graphql.model

data class FeatureData(
	val id: String,
	val title: String,
	val cardImage: CardImage?,
	val deepLink: String?,
	val heightRatio: Double?,
)
