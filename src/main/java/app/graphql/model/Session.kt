/*
 * Holds one session; of its fields, only coverImageFullWidth, coverImageIcon and duration may be
 * null.
 */
package app.graphql.model

data class Session(
  val id: String,
  val order: Int,
  val title: String,
  val coverImageFullWidth: CoverImageFullWidth3?,
  val coverImageIcon: CoverImageIcon2?,
  val description: String,
  val duration: Int?,
  val userData: UserData1,
)
