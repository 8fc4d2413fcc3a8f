/*
 * Pairs a __typename with CourseUserData; toString prints it as UserData.
 */
package app.graphql.model

data class UserCourseData(
    val __typename: String,
    val courseUserData: CourseUserData
) {
    override fun toString(): String = "UserData(__typename=$__typename, courseUserData=$courseUserData)"
}
