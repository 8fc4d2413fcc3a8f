/*
 * Holds a __typename string next to a CourseDataMixedResult value.
 */
package app.graphql.model

data class OnCourse(
  val __typename: String,
  val courseDataMixedResult: CourseDataMixedResult
)
