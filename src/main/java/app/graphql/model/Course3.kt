/*
 * A course with id, title, contributors and user data; toString lists all four fields.
 */
package app.graphql.model

data class Course3(
  val id: String,
  val title: String,
  val contributors: List<Contributor4>,
  val userData: CourseUserHolder2,
) {
  override fun toString(): String =
    "Course(id=$id, title=$title, contributors=$contributors, userData=$userData)"
}
