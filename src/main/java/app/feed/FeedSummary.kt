/*
 * Holds a feed's id, title and expanded flag, plus a marked flag that can change.
 */
package app.feed

class FeedSummary(
    val id: String,
    val title: String,
    var marked: Boolean,
    val expanded: Boolean
) {
    override fun toString(): String {
        return "$id -- $title -- $marked"
    }
}
