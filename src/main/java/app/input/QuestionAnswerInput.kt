/*
 * Pairs an optional question id with an optional answer value string.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class QuestionAnswerInput(
  val questionId: Optional<String?>,
  val answerValue: Optional<String?>
)
