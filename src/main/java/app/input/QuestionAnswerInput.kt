package app.input

import data.model.d0_2

/**
 * Both are required arguments with no default; each wraps a nullable String.
 */
data class QuestionAnswerInput(
  val questionId: d0_2<String?>,
  val answerValue: d0_2<String?>
)
