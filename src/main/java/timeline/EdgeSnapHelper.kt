package timeline

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a horizontal list so that the item nearest its start edge comes to rest [startSpacing] px
 * from that edge. An item already within [offsetSpacing] px of that place is left where it is.
 */
open class EdgeSnapHelper(
    private val startSpacing: Int,
    private val offsetSpacing: Int
) : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val distance = targetView.left - startSpacing
            out[0] = if (abs(distance) <= offsetSpacing) 0 else distance
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return null
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            if (!isSnapCandidate(layoutManager, child)) continue
            val distance = abs(child.left - startSpacing)
            if (distance < closestDistance) {
                closestDistance = distance
                closest = child
            }
        }
        return closest
    }

    /** Whether [child] may be the item the list snaps to; every item may. */
    protected open fun isSnapCandidate(layoutManager: RecyclerView.LayoutManager, child: View): Boolean = true
}
