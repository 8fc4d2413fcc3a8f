package app.ui.model

import app.items2.UITopicItem
import java.util.concurrent.CopyOnWriteArrayList

class ContentSection(
    val sortOrder: Int,
    heading: String,
    list: CopyOnWriteArrayList<UITopicItem>
) {
    /**
     * Exposes the passed list itself as a read-only List, with no copy made.
     */
    val items: List<UITopicItem> = list

    /** How many dailys the section holds (its items), the end the see-all paging stops at. */
    val dailysCount: Int get() = items.size
}
