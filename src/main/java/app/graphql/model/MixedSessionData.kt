/*
 * Carries a typename with two nullable fragments, OnSingle and OnCourseSession.
 */
package app.graphql.model

data class MixedSessionData(
    val __typename: String,
    val onSingle: OnSingle?,
    val onCourseSession: OnCourseSession?
)
