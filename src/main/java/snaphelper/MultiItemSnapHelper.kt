package snaphelper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import timeline.EdgeSnapHelper

/**
 * Snaps a horizontal list a screenful at a time: the list comes to rest with the first of a group
 * of [itemsCount] items [startSpacing] px from its start edge, so a fling moves by whole groups.
 */
class MultiItemSnapHelper(
    private val itemsCount: Int,
    startSpacing: Int,
    offsetSpacing: Int
) : EdgeSnapHelper(startSpacing, offsetSpacing) {

    override fun isSnapCandidate(layoutManager: RecyclerView.LayoutManager, child: View): Boolean =
        layoutManager.getPosition(child) % itemsCount == 0

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position == RecyclerView.NO_POSITION) return position
        return position - position % itemsCount
    }
}
