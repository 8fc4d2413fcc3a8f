package app.enums

import app.course.items.CourseSessionItem

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class PlaybackServiceHelper(private val index: Int, private val variant: Int) {
    fun typeId(): Int = when (index) {
        25 -> CourseSessionItem.TYPE_ID
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }

    /** The player screens bind the media service through it (`bind`, written beside the engine). */
    companion object
}
