package app.course

/**
 * The course session an activity belongs to, as the activity's analytics report it: its id, order
 * and title, and the progress counts, which stay null until the session's user data is fetched.
 */
class CourseSessionInfo(
    val id: String,
    val order: Int,
    val title: String
) {
    var completedActivities: Int? = null
    var completedPercent: Int? = null
}
