/*
 * Pairs a typename with QuestionOptionDetails; toString labels them __typename and
 * questionOptionDetailsFragment.
 */
package app.graphql.model

data class Details(
    val typename: String,
    val questionOptionDetailsFragment: QuestionOptionDetails,
) {

    public override fun toString(): String =
            "Details(__typename=$typename, questionOptionDetailsFragment=$questionOptionDetailsFragment)"
}
