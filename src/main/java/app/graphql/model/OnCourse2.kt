/*
 * Wraps course data with its __typename, and toString prints the type name as OnCourse.
 */
package app.graphql.model

public data class OnCourse2(
    public val __typename: String,
    public val courseData: CourseData,
) {
    override fun toString(): String = "OnCourse(__typename=$__typename, courseData=$courseData)"
}
