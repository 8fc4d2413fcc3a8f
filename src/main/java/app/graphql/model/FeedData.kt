/*
 * Holds a feed. Its id, title, description and collections are non-null, while announcement,
 * color, subtitle, cover image, tag and relatedFeeds may be null.
 */
package app.graphql.model

public data class FeedData(
  public val announcement: Announcement2?,
  public val id: String,
  public val title: String,
  public val description: String,
  public val color: Any?,
  public val subtitle: String?,
  public val fullWidthHalfHeightCoverImage: FullWidthHalfHeightCoverImage2?,
  public val tag: Tag?,
  public val collections: List<Collection3>,
  public val relatedFeeds: List<RelatedFeed>?,
)
