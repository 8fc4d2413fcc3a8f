/*
 * Wraps required course session data together with its __typename string.
 */
package app.graphql.model

public data class OnCourseSession(
    public val __typename: String,
    public val courseSessionData: CourseSessionData,
)
