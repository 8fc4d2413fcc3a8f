package app.events3

import app.feed.FeedItem
import app.privobex.SingleDetailsFragment

/**
 * The items observer of the full-screen detail screen (kind 6): a refresh puts the new list in
 * and brings the screen back to its top; more items keep the list where the user left it.
 */
class ObserverCallback(private val fragment: SingleDetailsFragment, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val (refresh, items) = value as Pair<Boolean, List<FeedItem>>? ?: return
        val list = fragment.binding.listRecyclerView
        if (refresh) {
            fragment.adapter.updateItems(items)
            list.scrollToPosition(0)
            fragment.binding.scrollView.scrollTo(0, 0)
        } else {
            val state = list.layoutManager?.onSaveInstanceState()
            fragment.adapter.updateItems(items)
            list.layoutManager?.onRestoreInstanceState(state)
        }
    }
}
