/*
 * Holds one item's data as immutable properties; only id, singleType, title, description,
 * tagSlugs, contributors and userData are non-null, and every other property may be null. As a
 * data class without overrides, its equals, hashCode, toString and copy cover every constructor
 * property.
 */
package app.graphql.model

import app.input.SingleType

public data class DailySingleData(
  public val id: String,
  public val singleType: SingleType,
  public val title: String,
  public val description: String,
  public val tagSlugs: List<String>,
  public val releaseDate: Any?,
  public val deepLink: String?,
  public val isNew: Boolean?,
  public val label: String?,
  public val shortLabel: String?,
  public val fullCoverImage: FullCoverImage2?,
  public val coverFullWidthFullHeightImage: CoverFullWidthFullHeightImage?,
  public val mediumCoverImage: MediumCoverImage3?,
  public val smallSquareCoverImage: SmallSquareCoverImage2?,
  public val mediumCellImage: MediumCellImage3?,
  public val widgetMomentImage: WidgetMomentImage2?,
  public val quote: Quote?,
  public val owner: OwnerProducerData?,
  public val contributors: List<Contributor>,
  public val userData: UserData4,
  public val course: Course?,
  public val variants: List<Variant>?,
  public val ratings: Ratings2?,
)
