/*
 * Holds a type name together with a QuestionOptionGroupFragment, and toString shows the name under
 * the key __typename.
 */
package app.graphql.model

data class OnQuestionOptionGroup(
    val typename: String,
    val questionOptionGroupFragment: QuestionOptionGroupFragment
) {
    override fun toString() = "OnQuestionOptionGroup(__typename=$typename, questionOptionGroupFragment=$questionOptionGroupFragment)"
}
