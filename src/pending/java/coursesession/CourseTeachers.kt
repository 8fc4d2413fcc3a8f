package coursesession

import app.activity.ContentCollection
import app.collections.AvatarSet

/**
 * Teacher and avatars shown with a course session; teacher may be null.
 */
class CourseTeachers(
    val teacher: ContentCollection?,
    val teacherAvatars: List<AvatarSet>
)
