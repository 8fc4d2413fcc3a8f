package app.course

/**
 * The course session an activity belongs to, as the activity's analytics report it (its members come
 * with the analytics use cases that read them).
 */
class CourseSessionInfo(val id: String, val order: Int, val title: String) {
    /** Activities of the session done; null until the session's progress is fetched. */
    var completedActivities: Int? = null

    /** Percent of the session done; null until the session's progress is fetched. */
    var completedPercent: Int? = null
}
