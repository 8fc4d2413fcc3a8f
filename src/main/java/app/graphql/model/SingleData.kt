/*
 * Holds one single: its identity, type, text, tag slugs, links and flags, a set of cover and cell
 * images, owner, contributors, user data, course, variants and ratings.
 */
package app.graphql.model

import app.input.SingleType

/**
 * Among the lists and nested objects, only contributors, tagSlugs and userData are non-null;
 * variants may be null as a whole.
 */
data class SingleData(
  val id: String,
  val singleType: SingleType,
  val title: String,
  val description: String,
  val tagSlugs: List<String>,
  val releaseDate: Any?,
  val deepLink: String?,
  val isNew: Boolean?,
  val label: String?,
  val shortLabel: String?,
  val webLink: String?,
  val fullCoverImage: FullCoverImageRef?,
  val coverFullWidthFullHeightImage: CoverFullWidthFullHeightImageAlt?,
  val mediumCoverImage: MediumCoverImageFragment?,
  val smallSquareCoverImage: SmallSquareCoverImage3?,
  val mediumCellImage: MediumCellImageAlt?,
  val widgetMomentImage: WidgetMomentImage3?,
  val quote: Quote2?,
  val owner: ProducerOwner?,
  val contributors: List<Contributor2>,
  val userData: UserDataAlt,
  val course: Course2?,
  val variants: List<Variant2>?,
  val ratings: Ratings3?,
)
