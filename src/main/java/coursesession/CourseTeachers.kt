/*
 * Holds an optional teacher collection and avatar list for course mapping.
 */
package coursesession

import app.activity.ContentCollection

class CourseTeachers(
    val teacher: ContentCollection?,
    val teacherAvatars: List<String?>
)
