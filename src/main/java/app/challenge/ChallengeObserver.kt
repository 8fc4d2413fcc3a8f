package app.challenge

import androidx.lifecycle.Observer
import app.feed.FeedItem

/**
 * Mode 0 expects a nullable List<FeedItem> and ignores null. Any other mode ignores the data and
 * scrolls the recycler view to its first item.
 */
class ChallengeObserver(
    private val owner: ChallengeFragment,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (data as List<FeedItem>?)?.let {
                    // The layout manager state is saved before the items are replaced and restored
                    // afterwards, so an update keeps the current scroll position.
                    val scrollState = owner.binding.recyclerView.layoutManager?.onSaveInstanceState()
                    owner.adapter.updateItems(it)
                    owner.binding.recyclerView.layoutManager?.onRestoreInstanceState(
                        scrollState
                    )
                }
            }

            else -> {
                owner.binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
