/*
 * Holds one bundle's title, type, counts, tags, images, curator and user data; id, title,
 * bundleType, tags and userData are required, and every other field may be null.
 */
package app.graphql.model

import app.input.BundleType

data class BundleDataMixedResult(
  val id: String,
  val title: String,
  val bundleType: BundleType,
  val sessionsCount: Int?,
  val deepLink: String?,
  val isNew: Boolean?,
  val label: String?,
  val tags: List<String>,
  val cellImage: CellImage2?,
  val posterImage: PosterImage?,
  val coverImage: CoverImage?,
  val fullCardImage: FullCardImageAlt?,
  val curator: CuratorSummary?,
  val userData: UserData2,
)
