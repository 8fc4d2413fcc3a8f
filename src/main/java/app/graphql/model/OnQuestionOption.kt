/*
 * Pairs a typename with its QuestionOptionFragment; both are non-null.
 */
package app.graphql.model

data class OnQuestionOption(
    val __typename: String,
    val questionOptionFragment: QuestionOptionFragment
)
