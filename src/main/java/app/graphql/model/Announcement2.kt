/*
 * Holds a typename and announcement data; toString prints it under the name Announcement rather
 * than Announcement2.
 */
package app.graphql.model

data class Announcement2(
  val __typename: String,
  val announcementData: AnnouncementData,
) {
  override fun toString(): String =
    "Announcement(__typename=${__typename}, announcementData=${announcementData})"
}
