/*
 * Passes list clicks and load-more requests from the dailys list to the fragment's view model,
 * logging each click first.
 */
package app.dailys

import app.feed.FeedItem
import listeners.ItemListener
import app.contract.LoadMoreListener

class DailysListener(val fragment: SeeAllDailysFragment): ItemListener, LoadMoreListener {

    override fun onItemClick(item: FeedItem) {
        fragment.apply {
            logger.log(screenName, "item clicked - id: ${item.id}; view type: ${item.viewType()}")
            viewModel.onItemClicked(item)
        }
    }

    override fun onLoadMore(page: Int) {
        val viewModel = fragment.viewModel
        // The offset is lastPage times 10, so after the first fetch (lastPage 1) it asks for 10;
        // page is ignored.
        viewModel.fetchDailys(viewModel.lastPage * 10, false)
    }
}
