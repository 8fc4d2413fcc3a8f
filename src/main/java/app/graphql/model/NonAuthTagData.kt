/*
 * Holds the data for a tag or series: identity, SeriesType, texts, a color of any type and three
 * optional cover images.
 */
package app.graphql.model

import app.input.SeriesType

data class NonAuthTagData(
    val id: String,
    val slug: String,
    val type: SeriesType,
    val title: String,
    val subtitle: String?,
    val description: String,
    val color: Any?,
    val inlineTitle: String,
    val fullWidthHalfHeightCoverImage: FullWidthHalfHeightCoverImage3?,
    val fullWidthQuarterHeightCoverImage: FullWidthQuarterHeightCoverImage2?,
    val halfWidthCardImage: HalfWidthCardImage2?,
)
