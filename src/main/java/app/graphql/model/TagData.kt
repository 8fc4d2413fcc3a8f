/*
 * Carries one tag record with required id, slug, SeriesType, title, description and inline title,
 * plus an optional subtitle, untyped color and deepLinks values, and three optional cover images.
 */
package app.graphql.model

import app.input.SeriesType

data class TagData(
    val id: String,
    val slug: String,
    val type: SeriesType,
    val title: String,
    val subtitle: String?,
    val description: String,
    val color: Any?,
    val deepLinks: Any?,
    val inlineTitle: String,
    val fullWidthHalfHeightCoverImage: FullWidthHalfHeightCoverImage?,
    val fullWidthQuarterHeightCoverImage: FullWidthQuarterHeightCoverImage?,
    val halfWidthCardImage: HalfWidthCardImage?
)
