package app.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter2.FeedViewHolder
import content.SeeAllItem
import databinding.SeeAllItemBinding
import feed.FeedListener
import feed.HomeFeedAdapter
import binding.inflateBinding
import app.contract.ViewThemeFactory
import display.DisplayInfo
import app.feed.FeedItem
import app.feed.ItemSpan
import app.imageload.ChapterPosition
import listeners.ItemListener
import app.contract.LoadMoreListener
import logging.Logger2
import logging.Logger2 as AppLogger
import app.ops.TensorOps
import app.theme2.Theme
import app.ui.viewholder.BaseViewHolder
import app.viewtype.ViewTypes
import com.daltetia.android.R
import ui.display.DeviceScreen

/**
 * Base adapter over a private list of FeedItem. The logger must be an AppLogger, and displayInfo
 * must be a DeviceScreen once a ONE_FIFTH item is bound, or the casts throw.
 */
abstract class FeedAdapter(val logger: Logger2, val listener: ItemListener, val theme: Theme, val viewTheme: ViewThemeFactory, val displayInfo: DisplayInfo) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val className = this.javaClass.simpleName
    var spanCache: Int = 0
    val items: MutableList<FeedItem> by lazy { mutableListOf<FeedItem>() }
    val loadMoreEnabled = true

    /**
     * ONE_FIFTH and HALF items take one span unit. FULL and THREE_FIFTH return the given span
     * unchanged.
     */
    fun getItemSpan(position: Int, span: Int): Int {
        var currentSpan = span
        // A position past the end of the list is treated as FULL, so the given span comes back as
        // is.
        val uiItem: FeedItem? = if (position >= items.size) null else items[position]
        val uiSpan: ItemSpan = uiItem?.span() ?: ItemSpan.FULL

        when (uiSpan) {
            ItemSpan.FULL -> Unit
            ItemSpan.ONE_FIFTH, ItemSpan.HALF -> {
                if (uiItem != null) {
                    // results are not used
                    uiItem.viewType()
                    ViewTypes.DEFAULT.id()
                }
                currentSpan = 1
            }
            ItemSpan.THREE_FIFTH -> Unit
            else -> Unit
        }
        (logger as AppLogger).log(className, "getItemSpan - uiSpan: $uiSpan; span: $currentSpan")
        return currentSpan
    }

    /**
     * Replaces the whole list and rebinds everything, since no per-item change is reported.
     */
    fun updateItems(items: List<FeedItem>) {
        (logger as AppLogger).log(className, "list updated. new size: ${items.size}")
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /** Replaces the list with the feed items among [items] (list screens hand over untyped lists). */
    fun submitItems(items: List<*>) = updateItems(items.filterIsInstance<FeedItem>())

    open fun itemListener(): ItemListener {
        return listener
    }

    open fun shouldLoadMore(): Boolean {
        return loadMoreEnabled
    }

    open fun applyItemMargins(position: Int, viewHolder: BaseViewHolder, item: FeedItem) {
        val itemView = viewHolder.itemView
        var marginLeft: Int = itemView.resources.getDimensionPixelSize(R.dimen.feed_side_margin)
        val span = item.span()

        when (span) {
            ItemSpan.ONE_FIFTH -> {
                val screen = displayInfo as DeviceScreen

                val columnCount = screen.columnCount
                // 1-based place in the row, wrapped by the column count. With 4 columns, index 0
                // gives 1 (FIRST), index 2 gives 3 (MIDDLE) and index 3 gives 0 (LAST). A null
                // index counts as 0. A column count of 0 throws ArithmeticException.
                val positionInRow = ((item.indexInCollection ?: 0) + 1).rem(columnCount)
                val position = when (positionInRow) {
                    0 -> ChapterPosition.LAST
                    1 -> ChapterPosition.FIRST
                    else -> ChapterPosition.MIDDLE
                }
                (logger as AppLogger).log(className, "positionInRow: $positionInRow; " +
                        "position: $position; " +
                        "indexInCollection: ${item.indexInCollection}; " +
                        "isLastIndexInCollection: ${item.isLastIndexInCollection}; " +
                        "isLastColumn: ${item.isLastColumn}; " +
                        "columnSpan: $columnCount")
                when (position) {
                    ChapterPosition.FIRST -> {
                        if (columnCount == 2) {
                            marginLeft = itemView.resources.getDimensionPixelSize(R.dimen.dp_6)
                        } else {
                            marginLeft = 0
                        }
                    }
                    ChapterPosition.MIDDLE -> {
                        TensorOps.setMarginBottom(itemView, itemView.resources.getDimensionPixelSize(R.dimen.space_4x))
                        marginLeft = 0
                    }
                    ChapterPosition.LAST -> {
                        marginLeft = when (columnCount) {
                            4 -> if (positionInRow == 2) itemView.resources.getDimensionPixelSize(R.dimen.space_2x)
                            else if (positionInRow == 3) itemView.resources.getDimensionPixelSize(R.dimen.space_1x) else 0
                            5 -> if (positionInRow == 2) itemView.resources.getDimensionPixelSize(R.dimen.dp_18)
                            else if (positionInRow == 3) itemView.resources.getDimensionPixelSize(R.dimen.space_1_2x)
                            else if (positionInRow == 4) itemView.resources.getDimensionPixelSize(R.dimen.dp_6)
                            else 0
                            else -> itemView.resources.getDimensionPixelSize(R.dimen.space_1x)
                        }
                    }
                    else -> Unit
                }

                // The start margin is written after every branch, so the value chosen above is
                // always the one applied.
                TensorOps.setMarginRight(itemView, 0)
                TensorOps.setMarginStart(itemView, marginLeft)

                // This bottom margin is always the last one set for a ONE_FIFTH item.
                val lastColumn = item.isLastColumn
                if (lastColumn) {
                    TensorOps.setMarginBottom(itemView, itemView.resources.getDimensionPixelSize(R.dimen.space_4x))
                } else {
                    TensorOps.setMarginBottom(itemView, itemView.resources.getDimensionPixelSize(viewHolder.itemSpacing));
                }
            }
            // Recycled holders keep margins from their previous item, so all four are cleared
            // before the HALF rules apply.
            ItemSpan.HALF -> {
                TensorOps.setMarginTop(itemView, 0, true);
                TensorOps.setMarginBottom(itemView, 0);
                TensorOps.setMarginStart(itemView, 0);
                TensorOps.setMarginRight(itemView, 0);

                // Even indexes, including a null index, get no top margin. Odd indexes are pushed
                // down by dp_6, and only index 1 also gets a start margin.
                if ((item.indexInCollection ?: 0).rem(2) == 0) {
                    TensorOps.setMarginTop(itemView, 0, true);
                    TensorOps.setMarginBottom(itemView, 0);

                    if (item.isLastColumn) {
                        TensorOps.setMarginRight(itemView, itemView.resources.getDimensionPixelSize(R.dimen.space_1x));
                    }
                } else {
                    TensorOps.setMarginTop(itemView, itemView.resources.getDimensionPixelSize(R.dimen.dp_6), true);
                    if (item.indexInCollection == 1) {
                        TensorOps.setMarginStart(itemView, itemView.resources.getDimensionPixelSize(R.dimen.space_2x));
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * A position outside the list reports view type 0.
     */
    final override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            items[position].viewType()
        } else {
            0
        }
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every holder this adapter receives must be a BaseViewHolder, or the cast throws.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BaseViewHolder = holder as BaseViewHolder
        val size = items.size
        if (position < size) {
            val initValue = items[position]
            (logger as AppLogger).log(className, "isLastColumnInCollection: ${initValue.isLastColumn}; span: ${initValue.span()}")
            applyItemMargins(position, viewHolder, initValue)
            viewHolder.bindItem(position, initValue)
        }
        // Binding the last position asks for more data. This repeats each time that position is
        // rebound, and an empty list never triggers it. Listeners that are not a LoadMoreListener
        // are skipped.
        if (shouldLoadMore() && position == itemCount - 1) {
            (logger as AppLogger).log(className, "last item in recycler view bound to view holder - position: $position")
            val currentListener = itemListener()
            if (currentListener is LoadMoreListener) {
                currentListener.onLoadMore(position)
            }
        }
    }

    /** The home feed's card holders, which every list of feed rows shows its cards with. */
    private val cards by lazy { HomeFeedAdapter(displayInfo, logger, listener as FeedListener, theme, viewTheme) }

    /**
     * The holder for a view type no subclass handles: a see-all row (as For You shows it on a phone), or a
     * card as the home feed shows it; a type the home feed has no card for gets its empty
     * layout_space row.
     */
    open fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == SeeAllItem.DEFAULT_PAGING.getViewType()) {
            val binding = parent.inflateBinding<SeeAllItemBinding>(parent, false, R.layout.item_see_all)
            return FeedViewHolder(binding, listener, logger, viewTheme, theme, displayInfo)
        }
        return cards.onCreateViewHolder(parent, viewType) as BaseViewHolder
    }
}
