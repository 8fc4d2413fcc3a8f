/*
 * Holds one mood check-in; the feeling, emotion, emotion image ID, emotion image and comment may
 * each be null.
 */
package app.graphql.model

data class MoodCheckInData(
  val feeling: Int?,
  val emotion: String?,
  val emotionImageId: String?,
  val emotionImage: EmotionImage?,
  val comment: String?
) {
  override fun toString(): String = "MoodCheckInData(feeling=${feeling}, emotion=${emotion}, emotionImageId=${emotionImageId}, emotionImage=${emotionImage}, comment=${comment})"
}
