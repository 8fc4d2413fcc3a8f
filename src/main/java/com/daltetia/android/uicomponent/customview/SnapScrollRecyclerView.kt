package com.daltetia.android.uicomponent.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.databinding.ProgressListBinding
import com.bumptech.glide.d_2
import com.daltetia.android.R
import horizontal.HorizontalFeedTypes
import app.feed.SpanSize
import app.base.FeedAdapter
import logging.LoggerHolder.logger
import recyclerview.EdgeSpacingDecoration
import snaphelper.MultiItemSnapHelper
import timeline.EdgeSnapHelper
import timeline.TimelinePositionListener
import app.ops.TensorOps.Companion.setMarginTop
import kotlin.math.ceil

/**
 * Horizontal feed row: a two-span horizontal grid whose snap helper and page indicator are chosen
 * again on every setData call.
 */
class SnapScrollRecyclerView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: ProgressListBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_snap_scroll_recycler_view, this, true)
    /**
     * These fields stay -1 until the first scroll event. After that, getCenterPosition refreshes
     * them on every scroll.
     */
    var firstVisiblePos: Int = -1
    var firstCompletelyVisiblePos: Int = -1
    var lastVisiblePos: Int = -1
    var lastCompletelyVisiblePos: Int = -1
    var count: Int = -1
    var center: Int = -1
    var offset: Int = -1
    /**
     * Derived from the first item's span size. It is reset to 0 in setData, and the span lookup
     * reads it.
     */
    private var itemsFullyVisibleCount: Int = 0
    private var measuredHeight: Int = 0
    private var snapEnabled: Boolean = false
    private var isTimeBased: Boolean = false
    var itemDecoration: EdgeSpacingDecoration =
        EdgeSpacingDecoration(
            itemMargin = resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item),
            initialMargin = resources.getDimensionPixelSize(R.dimen.feed_side_margin),
            logger = logger,
            trailingMargin = resources.getDimensionPixelSize(R.dimen.feed_side_margin)
        )
        set(value) {
            binding?.list?.removeItemDecoration(field)
            field = value
            binding?.list?.addItemDecoration(value)
        }
    var snapHelper: SnapHelper = EdgeSnapHelper(0, 0)
        set(value) {
            field.attachToRecyclerView(null)
            field = value
            // SnapHelper.attachToRecyclerView throws IllegalStateException if the list already has
            // a fling listener, so that listener is cleared first.
            binding?.list?.onFlingListener = null
            value.attachToRecyclerView(binding?.list)
        }

    // The listener is never stored, so reads always return null.
    var onRecyclerViewItemPositionChangedListener: TimelinePositionListener?
        get() = null
        set(value) {}

    var adapter: FeedAdapter? = null
        set(value) {
            field = value
            binding?.list?.adapter = field
        }

    init {
        orientation = HORIZONTAL

        binding?.list?.apply {
            // In a horizontal grid the two spans are stacked vertically within each column.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // At 4 visible items, each item takes one span, so two items share a column.
                    // Any other count gives each item a full column.
                    override fun getSpanSize(position: Int): Int = if (itemsFullyVisibleCount == 4) 1 else 2
                }
            }
            addItemDecoration(itemDecoration)
            d_2.N(this)
            setHasFixedSize(true)
            // Keeps this row's scrolling from being dispatched to a nested-scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        binding?.list?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The page indicator follows the screenful the center item is on.
                    binding?.progress?.highlightPosition(getCenterPosition() / itemsFullyVisibleCount.coerceAtLeast(1))
                }
            }
        )
    }

    /**
     * Prefers the first completely visible item. If none is complete, it falls back to the last
     * visible item when that is the final one, else the first partly visible item. Example:
     * complete -1, lastVisible 9, count 10 gives center 9.
     */
    private fun getCenterPosition(): Int {
        val layoutManager = binding?.list?.layoutManager as? GridLayoutManager

        // Get the first and last completely visible positions
        firstCompletelyVisiblePos = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        lastCompletelyVisiblePos = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0

        // Get the first and last visible positions
        firstVisiblePos = layoutManager?.findFirstVisibleItemPosition() ?: 0
        lastVisiblePos = layoutManager?.findLastVisibleItemPosition() ?: 0

        // Get the total number of items
        count = layoutManager?.itemCount ?: 0

        // Calculate the center position
        center = when {
            firstCompletelyVisiblePos >= 0 -> firstCompletelyVisiblePos
            // With an empty list, lastVisiblePos is -1 and count - 1 is also -1, so center becomes
            // -1.
            lastVisiblePos == count - 1 -> lastVisiblePos // Last item is visible
            else -> firstVisiblePos
        }

        "calculateCenterPosition - firstVisiblePos: $firstVisiblePos; completeFirstVisiblePos: $firstCompletelyVisiblePos; lastVisiblePos: $lastVisiblePos; completeLastVisiblePos: $lastCompletelyVisiblePos; itemCount: $count; center: $center; offset: 0".also {
            logger?.log(SnapScrollRecyclerView::class.java.simpleName, it)
        }

        return center // Return the center position
    }

    /**
     * Sets up the SnapHelper for the RecyclerView based on the span size of items.
     *
     * @param itemsScreenSpan The span size of items.
     *
     * Logic:
     * - If snapping is not enabled, remove any existing SnapHelper using [resetSnapView].
     * - Determine how many items are fully visible on screen based on [itemsScreenSpan]:
     *   - FULL: 1 item visible
     *   - HALF: 2 items visible
     *   - THREE_QUARTER: 4 items visible
     *   - QUARTER: 4 items visible
     *   - UNKNOWN: 1 item visible
     * - If the number of fully visible items is greater than 0:
     *   - Check if there are enough adapter items to enable snapping.
     *     - If there is at most one item, remove the SnapHelper.
     *     - Otherwise, create a SnapHelper:
     *       - Single item visible: [EdgeSnapHelper] with side margin and offset spacing.
     *       - Multiple items visible: [MultiItemSnapHelper] with offset spacing.
     *     - Apply the SnapHelper to the RecyclerView.
     *     - Update the progress indicator count based on the total items.
     *       - Show or hide the progress indicator depending on [isTimeBased].
     */
    private fun setupSnapHelper(itemsScreenSpan: SpanSize) {
        // With snapping off, itemsFullyVisibleCount keeps the 0 set by setData, so every item
        // spans both rows.
        if (!snapEnabled) {
            resetSnapView()
            return
        }

        itemsFullyVisibleCount = when (itemsScreenSpan) {
            SpanSize.FULL -> 1
            SpanSize.HALF -> 2
            SpanSize.THREE_QUARTER -> 4
            SpanSize.QUARTER -> 4
            SpanSize.UNKNOWN -> 1
        }
        "calculateFullyVisibleItemsCount - itemsFullyVisibleCount: $itemsFullyVisibleCount; itemsScreenSpan: $itemsScreenSpan".also {
            logger?.log(SnapScrollRecyclerView::class.java.simpleName, it)
        }
        // Every branch above yields at least 1, so this check always passes.
        if (itemsFullyVisibleCount > 0) {
            val itemsTotal = adapter?.itemCount ?: 0
            // An empty or single-item list gets no snapping and no indicator.
            if (itemsTotal > 1) {
                // Dimensions
                val sideMargin = resources.getDimensionPixelSize(R.dimen.feed_side_margin)
                val offsetSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)

                // SnapHelpers
                val snapHelper = if (itemsFullyVisibleCount == 1) EdgeSnapHelper(sideMargin, offsetSpacing) else {
                    MultiItemSnapHelper(itemsCount = itemsFullyVisibleCount, startSpacing = sideMargin, offsetSpacing = offsetSpacing)
                }
                // Goes through the property setter, which clears the fling listener and attaches
                // the new helper.
                this.snapHelper = snapHelper

                // One indicator per screenful, rounded up. For example, 9 items at 4 per screen
                // gives ceil(2.25) = 3.
                binding?.progress?.setIndicatorCount(ceil(itemsTotal.toDouble() / itemsFullyVisibleCount).toInt())
                // Only time-based rows show the indicator. Otherwise its top margin is zeroed so
                // it leaves no gap.
                if (isTimeBased) {
                    binding?.progress?.visibility = View.VISIBLE
                    binding?.progress?.setMarginTop(resources.getDimensionPixelSize(R.dimen.space_2_2x), true)
                } else {
                    binding?.progress?.visibility = View.GONE
                    binding?.progress?.setMarginTop(0, true)
                }
            } else resetSnapView()
        } else resetSnapView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        // The adapter gets the height from the spec before super.onMeasure measures the children.
        adapter?.spanCache = measuredHeight
        "onMeasure - parentWidth: $parentWidth; parentHeight: $measuredHeight".also {
            logger?.log(SnapScrollRecyclerView::class.java.simpleName, it)
        }
        setMeasuredDimension(parentWidth, measuredHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Order matters here. setupSnapHelper reads snapEnabled, isTimeBased and adapter.itemCount, so
     * those are set first.
     */
    fun setData(data: HorizontalFeedTypes) {
        "setData - itemsViewType: ${data.items.getOrNull(0)?.javaClass?.simpleName}".also {
            logger?.log(SnapScrollRecyclerView::class.java.simpleName, it)
        }
        snapEnabled = data.snapEnabled
        isTimeBased = data.isTimeBased
        itemDecoration.itemsCount = data.items.size
        // With no adapter, itemsTotal reads 0 and snapping is reset.
        adapter?.updateItems(data.items)
        itemsFullyVisibleCount = 0
        // The first item's span size decides the layout for the whole row. An empty list falls
        // back to UNKNOWN.
        setupSnapHelper(data.items.getOrNull(0)?.size ?: SpanSize.UNKNOWN)
    }

    companion object {
        /**
         * Detaches the current helper but leaves the snapHelper property holding it.
         */
        fun SnapScrollRecyclerView.resetSnapView() {
            binding?.list?.onFlingListener = null
            snapHelper.attachToRecyclerView(null)
            binding?.progress?.visibility = View.GONE
        }
    }
}
