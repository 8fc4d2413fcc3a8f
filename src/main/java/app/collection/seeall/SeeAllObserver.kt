/*
 * Passes SeeAllViewModel's LiveData values into SeeAllFragment's views, either as new items for
 * its adapter or as its title text. Null values are ignored, so the current content stays.
 */
package app.collection.seeall

import androidx.lifecycle.Observer
import app.feed.FeedItem

// Type 0 receives the list items, any other type the title.
class SeeAllObserver(private val owner: SeeAllFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val items = data as List<FeedItem>?
                if (items != null) {
                    val layoutManager = owner.binding.recyclerView.layoutManager
                    // Saves the scroll state before items are replaced and restores it afterwards,
                    // so a refreshed list keeps its position instead of jumping to the top.
                    val savedState = layoutManager?.onSaveInstanceState()
                    val adapter = owner.adapter
                    adapter.updateItems(items)
                    val lm2 = owner.binding.recyclerView.layoutManager
                    lm2?.onRestoreInstanceState(savedState)
                }
            }
            else -> {
                val title = data as String?
                if (title != null) {
                    owner.binding.titleView.text = title
                }
            }
        }
    }
}
