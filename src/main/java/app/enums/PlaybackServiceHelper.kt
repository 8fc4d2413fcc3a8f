package app.enums

import app.course.items.CourseSessionItem

/**
 * The companion of the feed item that passes [index] (the variant is always 0): it gives that
 * item's view type, by which the adapters pick the item's holder.
 */
class PlaybackServiceHelper(private val index: Int, private val variant: Int) {
    /** The item's view type, as the adapters read it. */
    val viewType: Int get() = typeId()

    fun typeId(): Int = when (index) {
        // RoutineSection.TYPE_ID (app.items2, its view type: the same hash of its name)
        19 -> java.util.Objects.hash("UIRoutine")
        25 -> CourseSessionItem.TYPE_ID
        else -> throw IllegalArgumentException("No feed item at index $index/$variant")
    }

    /** The player screens bind the media service through it (`bind`, written beside the engine). */
    companion object
}
