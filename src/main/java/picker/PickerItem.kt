package picker

import app.feed.FeedItem

/** A row of a picker list; [isSelected] marks the row the user picked. */
open class PickerItem : FeedItem() {
    @JvmField
    var isSelected: Boolean = false
}
