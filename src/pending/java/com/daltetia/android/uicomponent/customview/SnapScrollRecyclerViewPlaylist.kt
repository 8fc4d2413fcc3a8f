/*
 * Hosts a horizontal, two-row GridLayoutManager RecyclerView and a progress indicator, both
 * inflated from a data-bound layout, for one feed section. setData uses the section to decide
 * whether snapping and the indicator are active, gives the item count to the decoration and passes
 * the items to the adapter. The adapter, decoration and snap-helper setters swap the object on the
 * inner RecyclerView, removing or detaching the previous one. getCenterPosition reads the layout
 * manager's visible ranges, stores them in the public position fields and picks one index. That
 * index is reachable through centerOf and is sent to a listener when one is assigned.
 */
package com.daltetia.android.uicomponent.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.daltetia.android.R

import databinding.LayoutSnapScrollRecyclerViewBinding

import adapter.FeedItemAdapter

import decoration.FeedItemDecoration

import diagnostics.LogHolder

import feed.FeedItem
import feed.FeedSection

import recycler.RecyclerViewHelper

import snap.FeedSnapHelper
import snap.PlaylistSpanSizeLookup

import viewholder.FeedViewHolder

import viewutils.setMarginSize

class SnapScrollRecyclerViewPlaylist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Height from the most recent measure spec, copied to the adapter; it stays 0 until the first
     * measure pass.
     */
    var parentHeight = 0
    /**
     * Within this class, only onCenterPositionChanged is called, once, when a listener is
     * assigned.
     */
    interface OnRecyclerViewItemPositionChangedListener {
        fun onSnapPositionChanged(position: Int)
        fun onCenterPositionChanged(position: Int)
    }

    companion object {
        /**
         * Gives static callers the private center calculation, which also refreshes the cached
         * position fields.
         */
        @JvmStatic
        fun centerOf(playlist: SnapScrollRecyclerViewPlaylist) : Int {
            return playlist.getCenterPosition()
        }
    }

    /**
     * Nullable, so every use goes through ?. and a null inflate result turns those calls into
     * no-ops instead of throwing.
     */
    private val binding: LayoutSnapScrollRecyclerViewBinding?

    var adapter: FeedItemAdapter<out FeedViewHolder<FeedItem>>? = null
        set(value) {
            field = value
            // The inner RecyclerView always holds the same adapter; assigning null clears it there
            // too.
            binding?.recyclerView?.adapter = value
        }

    var onRecyclerViewItemPositionChangedListener: OnRecyclerViewItemPositionChangedListener? = null
        set(value) {
            field = value
            // Delivers the current center at once, so a new listener does not wait for a scroll;
            // assigning null skips the call.
            field?.onCenterPositionChanged(getCenterPosition())
        }

    var itemDecoration: FeedItemDecoration = FeedItemDecoration(
        resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item),
        resources.getDimensionPixelSize(R.dimen.feed_side_margin),
        amber = false
    )
        set(value) {
            // Removing the old decoration first keeps exactly one applied; the init block adds the
            // initial instance.
            binding?.recyclerView?.removeItemDecoration(field)
            field = value
            binding?.recyclerView?.addItemDecoration(value)
        }

    var snapHelper: SnapHelper = FeedSnapHelper(0, 0)
        set(value) {
            // A SnapHelper refuses to attach when the RecyclerView already has a fling listener,
            // so the old helper is detached before the new one is attached.
            field.attachToRecyclerView(null)
            field = value
            field.attachToRecyclerView(binding?.recyclerView)
        }


    /**
     * Snapshot of the last getCenterPosition call; each is NO_POSITION (-1) until that call runs.
     */
    var firstVisiblePos = RecyclerView.NO_POSITION
    var firstCompletelyVisiblePos = RecyclerView.NO_POSITION
    var lastVisiblePos = RecyclerView.NO_POSITION
    var lastCompletelyVisiblePos = RecyclerView.NO_POSITION
    var count = RecyclerView.NO_POSITION
    var center = RecyclerView.NO_POSITION
    var offset = RecyclerView.NO_POSITION

    /**
     * Without a GridLayoutManager every range reads 0, so the result is 0. Otherwise the first
     * fully visible item wins. If none is fully visible (-1), the result is the last visible item
     * when it is the final one, else the first partly visible item. Example: count 10 with visible
     * 8..9 gives 9; visible 3..4 gives 3.
     */
    private fun getCenterPosition(): Int {
        val centerPosition: Int
        val lm = (binding?.recyclerView?.layoutManager as? GridLayoutManager)
        firstCompletelyVisiblePos =
            if (lm != null) {
                lm.findFirstCompletelyVisibleItemPosition()
            } else {
                0
            }
        lastCompletelyVisiblePos = lm?.findLastCompletelyVisibleItemPosition() ?: 0
        firstVisiblePos = lm?.findFirstVisibleItemPosition() ?: 0
        lastVisiblePos = lm?.findLastVisibleItemPosition() ?: 0
        count = lm?.itemCount ?: 0
        lm?.childCount

        centerPosition = if (firstCompletelyVisiblePos >= 0 || firstCompletelyVisiblePos >= 0) {
            firstCompletelyVisiblePos
        } else if (count - 1 == lastVisiblePos) {
            //special case for last position
            lastVisiblePos
        } else {
            //else return first visible
            firstVisiblePos
        }

        center = centerPosition
        LogHolder.logger?.debug("SnapScrollRecyclerView", "calculateCenterPosition - " +
                "firstVisiblePos: $firstVisiblePos; " +
                "completeFirstVisiblePos: $firstCompletelyVisiblePos; " +
                "lastVisiblePos: $lastVisiblePos; " +
                "completeLastVisiblePos: $lastCompletelyVisiblePos; " +
                "itemCount: $count; " +
                "center: $center; " +
                "offset: 0")

        return centerPosition
    }

    init {
        orientation = HORIZONTAL

        binding = DataBindingUtil.inflate<LayoutSnapScrollRecyclerViewBinding>(
            LayoutInflater.from(context),
            R.layout.layout_snap_scroll_recycler_view,
            this,
            true
        )

        binding?.recyclerView?.apply {
            // Two rows laid out horizontally; the span lookup is given this view.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false).apply {
                spanSizeLookup = PlaylistSpanSizeLookup(this@SnapScrollRecyclerViewPlaylist)
            }
            addItemDecoration(itemDecoration)
            RecyclerViewHelper.configure(this)
            // Keeps this list from dispatching its scrolls as nested scrolls to enclosing
            // scrolling parents.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        binding?.recyclerView?.addOnScrollListener(EndlessRecyclerScrollListener(this))
    }

    /**
     * Snapping and the indicator are used only when another page exists and there are at least two
     * items. Example: one item with nextPageExists detaches snapping and hides the indicator.
     */
    fun setData(data: FeedSection) {
        val nextPageExists = data.nextPageExists
        val reloading = data.reloading
        if (nextPageExists && data.items.size > 1) {
            binding?.progressIndicator?.setIndicatorCount(data.items.size)
            snapHelper.attachToRecyclerView(binding?.recyclerView)
            // While reloading, the indicator shows with a spacing margin; otherwise it is hidden
            // with zero margin.
            if (reloading) {
                binding?.progressIndicator?.visibility = VISIBLE
                binding?.progressIndicator?.setMarginSize(
                    resources.getDimensionPixelSize(R.dimen.space_2_2x),
                    true
                )
            } else {
                binding?.progressIndicator?.visibility = GONE
                binding?.progressIndicator?.setMarginSize(0, true)
            }
        } else {
            snapHelper.attachToRecyclerView(null)
            binding?.progressIndicator?.visibility = GONE
        }
        // The decoration's count is updated before the adapter receives the same list, so both
        // hold the same size.
        itemDecoration.itemCount = data.items.size
        adapter?.setItems(data.items)
    }

    /**
     * Width and height are taken from the specs whatever their mode. The height reaches the
     * adapter before super.onMeasure measures the children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        adapter?.parentHeight = parentHeight
        LogHolder.logger?.debug("SnapScrollRecyclerView", "onMeasure - parentWidth: $measuredWidth; parentHeight: $parentHeight")
        setMeasuredDimension(measuredWidth, parentHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
