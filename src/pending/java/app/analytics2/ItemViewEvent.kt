package app.analytics2

import app.items2.SeeAllItem

/**
 * A RatingStep that carries the viewed SeeAllItem.
 */
class ItemViewEvent(
    val item: SeeAllItem,
) : RatingStep()
