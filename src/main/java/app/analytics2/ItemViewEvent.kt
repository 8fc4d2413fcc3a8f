package app.analytics2

import app.items.SubtitleText as SeeAllItem

/**
 * A RatingStep that carries the viewed SeeAllItem.
 */
class ItemViewEvent(
    val item: SeeAllItem,
) : RatingStep.CALENDAR() {
    /** The week calendar's row: [item]. */
    override val calendarData: SeeAllItem get() = item
}
