/*
 * Holds an optional description and stats list, and toString uses the Fragment name.
 */
package app.graphql.model

data class QuestionOptionDetails(val description: String?, val stats:List<*>?) {
    override fun toString(): String = "QuestionOptionDetailsFragment(description=$description, stats=$stats)"
}
