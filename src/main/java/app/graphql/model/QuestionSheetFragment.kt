/*
 * Describes one question sheet: its title, input type, image, submitting text and animation, and
 * grouped options. Every field is nullable.
 */
package app.graphql.model

import app.input.AnimationType
import app.input.InputType

data class QuestionSheetFragment(
  val id: String?,
  val initial: Boolean?,
  val title: String?,
  val description: String?,
  val type: InputType?,
  val image: Image2?,
  val submittingText: String?,
  val submittingAnimation: AnimationType?,
  val groupedOptions: List<GroupedOption>?,
)
