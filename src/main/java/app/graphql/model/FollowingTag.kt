/*
 * Holds a tag's id, slug and title, each a non-null string.
 */
package app.graphql.model

data class FollowingTag(
  val id: String,
  val slug: String,
  val title: String,
)
