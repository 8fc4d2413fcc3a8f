/*
 * Holds an option group's optional title, description and list of Option values.
 */
package app.graphql.model

data class QuestionOptionGroupFragment(
    val title: String?,
    val description: String?,
    val options: List<Option>?,
)
