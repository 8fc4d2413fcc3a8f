/*
 * Pairs a __typename with CourseUserData; toString labels it UserData.
 */
package app.graphql.model

data class CourseUserHolder2(
    val __typename: String,
    val courseUserData: CourseUserData
) {
    override fun toString(): String = "UserData(__typename=$__typename, courseUserData=$courseUserData)"
}
