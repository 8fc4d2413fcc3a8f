/*
 * Holds a topic's required id, slug, titles and description, plus nullable subtitle, cover images
 * and links; deepLinks is untyped Any?.
 */
package app.graphql.model

data class TopicData(
    val id: String,
    val slug: String,
    val title: String,
    val subtitle: String?,
    val description: String,
    val inlineTitle: String,
    val fullWidthQuarterHeightCoverImage: FullWidthQuarterHeightCoverImage3?,
    val halfWidthCardImage: HalfWidthCardImage3?,
    val deepLink: String?,
    val deepLinks: Any?
)
