package app.model2

import app.activity.ContentCollection

/**
 * The avatars list is kept as passed, not copied, and its entries may be null.
 */
class CourseInfo(val courseMetadata: ContentCollection, val teachersAvatars: MutableList<String?>)

/** The form the bundle mapper builds it in: the course's playlist and its contributors' avatars. */
fun CourseInfo(coursePlaylist: ContentCollection, contributors: List<String>) =
    CourseInfo(courseMetadata = coursePlaylist, teachersAvatars = contributors.toMutableList<String?>())
