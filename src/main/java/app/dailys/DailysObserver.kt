/*
 * Observes one of the fragment's two LiveData streams, chosen by index. Index 0 pushes a feed list
 * into the adapter and spacing decoration while keeping the scroll position, and any other index
 * sets the title text.
 */
package app.dailys

import androidx.lifecycle.Observer
import app.feed.FeedItem

class DailysObserver (val owner: SeeAllDailysFragment, val index: Int = 0): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(index) {
            0 -> {
                val list = value as List<FeedItem>?
                if (list != null) {
                    owner.spacingDecoration?.apply {
                        // The decoration gets the new item count before the adapter updates, and
                        // is left alone if it was never created.
                        itemsCount = list.size
                    }
                    val lm = owner.binding.recyclerView.layoutManager
                    val state = lm?.onSaveInstanceState()
                    owner.adapter.apply {
                        updateItems(list)
                    }
                    // restore the scroll position after the items changed
                    owner.binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
                }
            }
            else -> {
                val title = value as String?
                if (title != null) {
                    owner.binding.titleView.text = title
                }
            }
        }
    }
}
