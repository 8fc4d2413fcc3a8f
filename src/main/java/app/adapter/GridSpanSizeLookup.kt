package app.adapter

import app.base.FeedAdapter
import androidx.recyclerview.widget.GridLayoutManager
import display.DisplayInfo
import app.adapter.MetricsViewHolder as DetailView
import logging.Logger2 as Logger

/**
 * Class used to configure the column span count of an item inside a grid.
 */
class GridSpanSizeLookup(
    val presenter: DetailView,
    val spanProvider: DisplayInfo,
    val logger: Logger
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * The span is recomputed on each call from the current column count. The adapter must be a
     * `FeedAdapter`, or the cast throws.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = presenter.adapter
        val spanSize = (adapter as FeedAdapter).getItemSpan(position, spanProvider.columnCount)
        logger.log(presenter.className, "getSpanSize - spanSize: $spanSize; position: $position")
        return spanSize
    }
}
