/*
 * Adds vertical gaps between list rows and reads the adapter's view type to treat header rows
 * differently. Callers must keep itemsCount equal to the adapter's item count, or the last row is
 * not detected. With verticalMargin 16 and itemsCount 3, row 0 gets top 0, rows 1 and 2 get top
 * 16, and row 2 gets bottom 16.
 */
package recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items2.HeaderItem
import logging.Logger2 as Logger

class VerticalSpacingDecoration(
    private val verticalMargin: Int,
    private val logger: Logger,
) : RecyclerView.ItemDecoration() {
    val TAG = VerticalSpacingDecoration::class.java.simpleName

    var itemsCount = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // This view type is only logged.
        val viewType = parent.adapter?.getItemViewType(itemPosition) ?: 0
        logger?.i(TAG, message = "getTopMargin - viewType: $viewType")
        outRect.top = when (itemPosition) {
            0 -> 0
            else -> verticalMargin
        }

        val bottomViewType = parent.adapter?.getItemViewType(itemPosition) ?: 0
        logger?.i(TAG, message = "getBottomMargin - viewType: $bottomViewType")
        outRect.bottom = when (itemPosition) {
            itemsCount - 1 -> verticalMargin
            else -> when (bottomViewType) {
                // A header row in the middle gets a negative bottom, so the 16 above the next row
                // nets to 0 and the two rows touch.
                HeaderItem.VIEW_TYPE -> -verticalMargin
                else -> 0
            }
        }
        logger?.i(
            tag = TAG,
            message = "itemPosition: $itemPosition; " +
                "left: ${outRect.left}; " +
                "right: ${outRect.right}; " +
                "bottom: ${outRect.bottom}; " +
                "itemsCount: $itemsCount"
        )
    }
}
