package app.graphql.model

/**
 * played may be null; its entries may not.
 */
data class DailyData(
  val id: String?,
  val moment: MomentItem?,
  val meditation: ChapterData?,
  val played: List<Played>?,
  val userData: UserProgress?
)
