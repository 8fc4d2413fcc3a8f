/*
 * Pairs a non-null __typename with its CourseSessionUserData.
 */
package app.graphql.model

data class UserData1(
    val __typename: String,
    val courseSessionUserData: CourseSessionUserData,
)
