package app.events3

import app.feed.FeedItem
import app.privobex.PrivoBexFragment

/**
 * The items observer of the full-screen detail screen (kind 6), the header row first: a refresh puts the new list in
 * and brings the screen back to its top; more items keep the list where the user left it.
 */
class ObserverCallback(private val fragment: PrivoBexFragment, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val (refresh, rows) = value as Pair<Boolean, List<FeedItem>>? ?: return
        // The full screen lists the single's header row (title, description, durations, favourite) above the rest.
        val items = listOfNotNull(fragment.viewModel.headerStateLive.value as? FeedItem) + rows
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
