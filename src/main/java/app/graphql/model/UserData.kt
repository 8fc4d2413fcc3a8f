/*
 * Holds a __typename with its CourseSessionUserData; toString prints both by name.
 */
package app.graphql.model

data class UserData(
  val __typename: String,
  val courseSessionUserData: CourseSessionUserData,
) {
  override fun toString(): String =
    "UserData(__typename=$__typename, courseSessionUserData=$courseSessionUserData)"
}
