/*
 * Pairs a type name with its question option stat fragment data.
 */
package app.graphql.model

data class Stat(
  val __typename: String,
  val questionOptionDetailStatFragment: QuestionOptionDetailStatFragment,
)
