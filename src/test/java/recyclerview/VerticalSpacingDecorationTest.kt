/*
 * Lays out a RecyclerView of three fixed-size rows (announcement, header, announcement) and asks
 * VerticalSpacingDecoration with a 16-pixel gap for each child's offsets. The adapter supplies
 * only view types from the feed items; the views themselves are plain. The test checks that the
 * first row gets no top gap and that the header's negative bottom offset cancels the gap above the
 * next row.
 */
package recyclerview

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.feed.FeedItem
import app.items.AnnouncementItem
import app.items2.HeaderItem
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gaps a list of feed items gets: none above the first, and a section header sits flush on the item under it. */
@RunWith(RobolectricTestRunner::class)
class VerticalSpacingDecorationTest {

    @Test
    fun aHeaderCancelsTheGapAboveTheItemUnderIt() {
        val items: List<FeedItem> = listOf(
            AnnouncementItem("Title", "Subtitle", "link", "Text"),
            HeaderItem("section", "Section"),
            AnnouncementItem("Next", "Subtitle", "link", "Text"),
        )
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun getItemViewType(position: Int) = items[position].viewType()
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 10) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        // Without measure and layout the list would have no children, and childCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 500)

        val decoration = VerticalSpacingDecoration(16, Logger2())
        val gaps = (0 until list.childCount).map { index ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(index), list, RecyclerView.State()) }
        }
        assertEquals(listOf(0, 16, 16), gaps.map { it.top })
        // Worked through: the header has bottom -16 and the next row has top 16, so the net space
        // between them is -16 + 16 = 0.
        assertEquals(listOf(0, -16, 0), gaps.map { it.bottom })
    }
}
