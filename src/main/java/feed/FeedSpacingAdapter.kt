/*
 * Home feed adapter variant that changes only item margins. It clears all four margins, then gives
 * ITEM entries from position 1 and STREAM entries from position 2 a start margin equal to the feed
 * item gap, and moves odd-indexed stream entries down with a small top margin.
 */
package feed

import app.contract.ViewThemeFactory
import app.theme2.Theme as Theme2
import app.ui.viewholder.BaseViewHolder
import app.ops.TensorOps.Companion.setMarginBottom
import app.ops.TensorOps.Companion.setMarginRight
import app.ops.TensorOps.Companion.setMarginStart
import app.ops.TensorOps.Companion.setMarginTop
import com.daltetia.android.R
import display.DisplayInfo
import app.feed.FeedItem
import feedmodel.ItemKind
import logging.Logger2

class FeedSpacingAdapter(
    displayInfo: DisplayInfo,
    logger: Logger2,
    listener: FeedListener,
    theme: Theme2,
    viewTheme: ViewThemeFactory
) : HomeFeedAdapter(
    displayInfo,
    logger,
    listener,
    theme,
    viewTheme
) {
    override fun applyItemMargins(position: Int, holder: BaseViewHolder, item: FeedItem) {
        val view = holder.itemView
        // Clearing first matters because holders are recycled, so margins set for an earlier item
        // would otherwise carry over.
        view.setMarginTop(0, true)
        view.setMarginBottom(0)
        view.setMarginStart(0)
        view.setMarginRight(0)
        val margin = view.resources.getDimensionPixelSize(R.dimen.margin_horizontal_feed_item)
        when (item.kind) {
            ItemKind.ITEM -> {
                if (position >= 1) {
                    view.setMarginStart(margin)
                }
            }

            ItemKind.STREAM -> {
                if (position >= 2) {
                    view.setMarginStart(margin)
                }
                // A null index counts as 0. Index 3 gives 3 % 2 = 1 and gets the dp_6 top margin,
                // while index 2 does not.
                if ((item.indexInCollection ?: 0) % 2 != 0) {
                    view.setMarginTop(
                        view.resources.getDimensionPixelSize(R.dimen.dp_6),
                        forceLayoutBeforeCache = true
                    )
                }
            }

            else -> {}
        }
    }
}
