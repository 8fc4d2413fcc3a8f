/*
 * Pairs a course id with its title; toString labels them id and title.
 */
package app.graphql.model

data class Course(
    val courseId: String,
    val courseTitle: String,
) {
    override fun toString(): String = "Course(id=$courseId, title=$courseTitle)"
}
