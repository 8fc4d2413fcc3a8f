package recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2 as Logger

class EdgeSpacingDecoration constructor(
    private val itemMargin: Int,
    private val initialMargin: Int,
    private val logger: Logger? = null,
    private val trailingMargin: Int,
) : RecyclerView.ItemDecoration() {

    private val isCentered = false
    private val screenWidth: Int? = null
    var itemsCount = 0

    /**
     * Calculate an offset in pixels that centers an item of the given width
     * within the screen width, falling back to the initial margin when the
     * screen width is unknown. Cache the result so that we don't need to
     * calculate it for every item.
     */
    private var cachedCenterOffset: Int? = null
    /**
     * Example: width 1080, itemWidth 800 and itemMargin 16 give (1080 - 800) / 2 - 8 = 132. After
     * the first result is cached, it is returned for every later itemWidth. When screenWidth is
     * null, nothing is cached.
     */
    private fun getCenteredOffset(itemWidth: Int): Int {
        return cachedCenterOffset ?: screenWidth?.let { width ->
            val offset = (width - itemWidth) / 2 - (itemMargin / 2)
            cachedCenterOffset = offset
            offset
        } ?: initialMargin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) matches neither 0 nor the last index, so it gets itemMargin on the left
        // and 0 on the right.
        val itemPosition = parent.getChildAdapterPosition(view)

        outRect.left = when (itemPosition) {
            0 -> if (isCentered) {
                getCenteredOffset(itemWidth = view.layoutParams.width)
            } else {
                initialMargin
            }

            else -> {
                itemMargin
            }
        }
        outRect.right = when (itemPosition) {
            // Only the last item gets a right offset. Gaps between items come solely from each
            // item's left margin.
            itemsCount - 1 -> if (isCentered) {
                getCenteredOffset(itemWidth = parent.measuredHeight)
            } else {
                trailingMargin
            }

            else -> 0
        }

        logger?.i(
            tag = TAG,
            message = "itemPosition: $itemPosition; " +
                "left: ${outRect.left}; " +
                "right: ${outRect.right}; " +
                "itemsCount: $itemsCount; " +
                "width: ${view.layoutParams.height}; " +
                "screenWidth: $screenWidth; " +
                "itemMargin: $itemMargin; " +
                "initialMargin: $initialMargin"
        )
    }

    companion object {
        private val TAG = EdgeSpacingDecoration::class.java.simpleName
    }
}
