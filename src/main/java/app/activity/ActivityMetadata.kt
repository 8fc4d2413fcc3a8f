/*
 * Describes one activity: id, title, type, order, collection and extra.
 */
package app.activity

import app.course.CourseSessionInfo as Thumbnail

class ActivityMetadata(
    val id: String,
    val title: String,
    val type: String,
    val order: String,
    val collection: ContentCollection?,
    val extra: Thumbnail?
)
