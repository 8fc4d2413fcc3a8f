package actions

import app.feed.FeedItem
import offline2.OfflineLibraryFragment

/**
 * The offline library's items observer ([kind] 18): the items its view model publishes replace the
 * list's rows; a null list changes nothing.
 */
class StateCallback(private val fragment: OfflineLibraryFragment, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (value as List<FeedItem>?)?.let { fragment.adapter.updateItems(it) }
        return Unit
    }
}
