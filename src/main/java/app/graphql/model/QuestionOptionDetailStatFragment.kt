/*
 * Nullable label, value and ViewTheme type for one option statistic.
 */
package app.graphql.model

import app.input.ViewTheme

data class QuestionOptionDetailStatFragment(
  val label: String?,
  val value: String?,
  val type: ViewTheme?,
)
