package app.feed.adapter2

import android.widget.RadioGroup
import app.feed.EmptyFeedItem
import app.feed.FeedHeaderItem
import app.feed.FeedSummary
import app.feed3.ItemEventRouter
import app.foryou.ForYouItemListener
import app.foryou.ForYouViewModel
import app.port.secondary.SearchFragment
import ui.AnalyticsEvent
import app.ui.viewholder.BaseViewHolder
import java.util.concurrent.ConcurrentHashMap

// kind selects which owner created the listener and how a checked pill is handled
class PillCheckedListener(
        val owner: Any,
        val item: FeedHeaderItem,
        val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    /**
     * id is the radio button id, which FeedItemViewHolder sets to the pill's index in
     * relatedFeedsItem.tabs. An id out of range gives null, and nothing is selected.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        when (kind) {
            0 -> {
                // Each kind casts owner to a fixed type, so a mismatched owner throws
                // ClassCastException.
                val failOver = owner as FeedItemViewHolder
                failOver.logger.log(failOver.className, "item check changed - id: $id")
                val summary = item.relatedFeedsItem.tabs.getOrNull(id) as FeedSummary?
                summary?.let {
                    (failOver.listener as ItemEventRouter).onItemSelected(it)
                }
            }
            1 -> {
                val holder = owner as BaseViewHolder
                holder.logger.log(holder.className, "item check changed - id: $id")
                val summary2 = item.relatedFeedsItem.tabs.getOrNull(id) as FeedSummary?
                summary2?.let { feed ->
                    val fragment = (holder.listener as ForYouItemListener).fragment
                    fragment.logger.log("ForYouFragment", "item clicked - id: ${feed.id}; view type: ${feed.title}")
                    val viewModel = fragment.viewModel
                    viewModel.feedId = feed.id
                    // Stays empty when no pill was selected before the change, and is sent empty
                    // in analytics.
                    var previousId = ""
                    viewModel.pendingBanner?.let { dailyList ->
                        val header = dailyList.headerItem
                        for (summary in header.relatedFeedsItem.tabs as List<FeedSummary>) {
                            if (summary.marked) {
                                previousId = summary.id
                            }
                            // After the loop only the tapped pill is selected. previousId keeps
                            // the last pill that was selected before the change.
                            summary.marked = feed.id == summary.id
                        }

                        // The list is reduced to the header plus an empty placeholder before the
                        // new feed is fetched.
                        viewModel.dailyList = listOf(header, EmptyFeedItem(visible = true))
                        ForYouViewModel.postForYouUIData(viewModel)
                    }
                    // Runs even when dailyList is null.
                    viewModel.fetchFeed(viewModel.feedId)

                    val hash = ConcurrentHashMap<String, String>()
                    hash["previous_pill_id"] = previousId
                    hash["next_pill_id"] = feed.id
                    viewModel.analytics.trackEvent(AnalyticsEvent.FEED_PILL_SELECTED, hash)
                }
            }
            2 -> {
                val fragment = owner as SearchFragment
                fragment.logger.log("SearchFragment", "item check changed - id: $id")
                val summary = item.relatedFeedsItem.tabs.getOrNull(id) as FeedSummary?
                if (summary != null) {
                    fragment.onItemClick.onItemSelected(summary)
                }
            }
            else -> {
                val failOver = owner as BaseViewHolder
                failOver.logger.log(failOver.className, "item check changed - id: $id")
                val summary3 = item.relatedFeedsItem.tabs.getOrNull(id) as FeedSummary?
                summary3?.let {
                    (failOver.listener as ItemEventRouter).onItemSelected(it)
                }
            }
        }
    }
}
