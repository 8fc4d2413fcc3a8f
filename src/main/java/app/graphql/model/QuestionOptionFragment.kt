/*
 * Holds one question option's texts, value, next action and value, image, progress and details;
 * every field is nullable.
 */
package app.graphql.model

import app.input.NextAction

data class QuestionOptionFragment(
  val id: String?,
  val title: String?,
  val label: String?,
  val value: String?,
  val description: String?,
  val recommended: Boolean?,
  val nextAction: NextAction?,
  val nextValue: String?,
  val cellImage: CellImage?,
  val progress: Int?,
  val details: Details?,
)
