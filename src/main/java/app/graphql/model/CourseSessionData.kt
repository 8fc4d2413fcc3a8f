package app.graphql.model

/**
 * Only the cover images, duration and course may be null.
 */
data class CourseSessionData(
    val id: String,
    val order: Int,
    val title: String,
    val coverImageFullWidth: CoverImageFullWidth2?,
    val coverImageIcon: CoverImageIcon?,
    val duration: Int?,
    val description: String,
    val userData: UserData,
    val activities: List<Activity2>,
    val course: Course3?,
)
