package app.analytics2

import app.items2.ContentType

/**
 * Plain class, so instances compare by identity rather than by their field values.
 */
class ContentEvent(
    val contentTitle: String,
    val contentId: String,
    val contentType: ContentType,
    val singleSource: String,
    val contentLength: Long,
    val position: Int,
    val timestampMillis: Long,
    val teacher: String,
    val mediaId: String,
    val mediaType: String,
    val singleRelatedId: String,
    val singleRelatedTitle: String,
    val pageId: String,
    val singleTags: List<String>,
) {
    /** The seconds played: the players fill the [timestampMillis] slot with their position in seconds. */
    val playSeconds: Long get() = timestampMillis
}
