/*
 * Pairs a required __typename with non-null course user data fields.
 */
package app.graphql.model

data class UserData3(
  val __typename: String,
  val courseUserData: CourseUserData
)
