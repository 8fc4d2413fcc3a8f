package app.graphql.model

/**
 * played allows a null list as well as null entries inside it.
 */
data class DailyData(
  val id: String?,
  val moment: MomentItem?,
  val meditation: ChapterData?,
  val played: List<String?>?,
  val userData: UserProgress?
)
