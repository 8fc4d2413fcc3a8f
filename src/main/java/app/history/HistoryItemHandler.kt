/*
 * Receives the history list's item, favourite, share and timeline callbacks and passes each one on
 * to the fragment's view model. For clicks it also logs and sometimes scrolls the list; a month
 * picked on the timeline is turned into a date range before loading.
 */
package app.history

import app.favourites.BundleFavouriteParams
import app.favourites.SingleFavouriteParams
import app.feed.FeedItem
import app.metrics.DailyMetricsRequest
import app.sharing.ShareRequestParams
import app.ui.timeline.TimelineCallback
import app.ui.timeline.UiDateItem
import com.daltetia.android.R
import feed.FeedListener
import java.util.Date
import org.joda.time.YearMonth

class HistoryItemHandler(val fragment: HistoryFragment) : FeedListener, TimelineCallback {

    override fun onItemClick(item: FeedItem) {
        fragment.apply {
            logger.log("HistoryFragment", "item clicked - id: ${item.id}; view type: ${item.viewType}")
            viewModel.onItemClicked(item)
            // After an expanded date item is clicked, the view at adapter position 1 is scrolled
            // to space_6x below the top. For example, y = 400 and space_6x = 48 scroll by 352 px.
            // If that view is not laid out, no scroll happens.
            if (item is UiDateItem && item.expanded) {
                binding.recyclerView.layoutManager?.apply {
                    findViewByPosition(1)?.apply {
                    binding.recyclerView.smoothScrollBy(0, (y - binding.recyclerView.resources.getDimensionPixelSize(R.dimen.space_6x)).toInt())
                } }
            }
        }
    }

    /**
     * Passes the params and the revert callback on unchanged.
     */
    override fun setSingleFavourite(params: SingleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleBundleFavourite(params, onRevert)
    }

    override fun onItemSelected(monthAndYear: YearMonth) {
        // loads the range from the first to the last day of the selected month
        val from = Date(monthAndYear.toLocalDate(1).toDate().time)
        val dayOfMonth = monthAndYear.toLocalDate(1).dayOfMonth()
        // `maximumValue` gives the length of that month: 30 for April, and 29 for a leap-year
        // February.
        val lastDay = dayOfMonth.maximumValue
        val to = Date(monthAndYear.toLocalDate(lastDay).toDate().time)
        // `false` leaves the loading indicator hidden while the month reloads.
        fragment.viewModel.loadHistory(DailyMetricsRequest(from, to), false)
    }

    override fun dispatch(params: ShareRequestParams) {
        fragment.viewModel.dispatchPlayback(params)
    }

    override fun setBundleFavourite(params: BundleFavouriteParams, onRevert: (Boolean) -> Unit) {
        fragment.viewModel.toggleFavourite(params, onRevert)
    }
}
