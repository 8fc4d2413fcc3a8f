package app.graphql.model

/**
 * Equality and hashCode compare only id and title.
 */
data class Course2(
  val id: String,
  val title: String
) {
  // Printed under the schema type name rather than the class name.
  override fun toString(): String = "Course(id=$id, title=$title)"
}
