package app.grid

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.FeedAdapter

/**
 * Spans of the For You grid inside a holder: each item's span comes from the list's feed adapter,
 * out of the grid's column count. [kind] tells where it was set (0 when the holder is built, 1 when
 * a bind rebuilds the grid); both size the same way.
 */
class ForYouSpanSizeLookup(
    val kind: Int,
    val list: RecyclerView,
    val owner: Any
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val columns = (list.layoutManager as GridLayoutManager).spanCount
        return (list.adapter as FeedAdapter).getItemSpan(position, columns)
    }
}
