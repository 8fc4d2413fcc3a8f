package app.ui.model

import app.items2.UITopicItem
import java.util.concurrent.CopyOnWriteArrayList

class ContentSection(
    val sortOrder: Int,
    heading: String,
    list: CopyOnWriteArrayList<Any>
) {
    /**
     * Exposes the passed list itself as a read-only List, with no copy made.
     */
    val items: List<Any> = list

    /** How many dailys the section holds (its sort order: the rows less their headers), the end the see-all paging stops at. */
    val dailysCount: Int get() = sortOrder
}

/** The form the dailies mapper builds it in: the list's [title], its rows and the count of dailies. */
fun ContentSection(title: String, items: CopyOnWriteArrayList<Any>, total: Int) =
    ContentSection(sortOrder = total, heading = title, list = items)
