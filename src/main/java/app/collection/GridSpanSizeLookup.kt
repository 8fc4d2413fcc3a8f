/*
 * Supplies span sizes to a grid layout by asking the owner's adapter how wide the item at a
 * position is. The type given at construction picks which class the untyped owner is cast to, and
 * the cast throws ClassCastException if owner and type disagree. Fragment owners pass their
 * display column count, while the fallback treats the owner as a recycler view and uses a fixed
 * two columns.
 */
package app.collection

import androidx.recyclerview.widget.GridLayoutManager
import app.feed3.BaseFeedFragment
import app.foryou.ForYouFragment
import app.history.HistoryFragment
import app.playlist.PlaylistFragment
import app.port.secondary.SearchFragment
import app.series.SeriesFragment
import com.daltetia.android.uicomponent.customview.SnapScrollRecyclerView
import offline2.OfflineLibraryFragment

// type selects which kind of owner this lookup reads the adapter and column count from
class GridSpanSizeLookup(
    private val owner: Any,
    private val type: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (type) {
            0 -> {
                (owner as CollectionFragment).run {
                    adapter.getItemSpan(position, displayInfo.columnCount)
                }
            }
            1 -> {
                (owner as BaseFeedFragment<*, *>).run {
                    val spanSize = adapter.getItemSpan(position, displayInfo.columnCount)
                    // Logs under the fragment's screen name each time the layout manager asks for
                    // a span, which can be many times per layout pass.
                    logger.a(screenName, "getSpanSize - spanSize: $spanSize; position: $position")

                    spanSize
                }
            }
            2 -> {
                (owner as ForYouFragment).run {
                    adapter.getItemSpan(position, displayInfo.columnCount)
                }
            }
            3 -> {
                (owner as OfflineLibraryFragment).run {
                    val spanSize = adapter.getItemSpan(position, displayInfo.columnCount)
                    // Uses a fixed tag string here rather than a screen name property.
                    logger.a("OfflineLibraryFragment", "getSpanSize - spanSize: $spanSize; position: $position")

                    spanSize
                }
            }
            4 -> {
                (owner as PlaylistFragment).run {
                    adapter.getItemSpan(position, displayInfo.columnCount)
                }
            }
            5 -> {
                (owner as app.podcast.PlaylistFragment).run {
                    adapter.getItemSpan(position, displayInfo.columnCount)
                }
            }
            6 -> {
                (owner as SearchFragment).run {
                    adapter.getItemSpan(position, displayInfo.columnCount)
                }
            }
            7 -> {
                (owner as SeriesFragment).run {
                    adapter.getItemSpan(position, displayInfo.columnCount)
                }
            }
            8 -> {
                (owner as HistoryFragment).run {
                    adapter.getItemSpan(position, displayInfo.columnCount)
                }
            }
            else -> {
                (owner as SnapScrollRecyclerView).adapter?.
                    run {
                        // Column count is fixed at 2 here, unlike the fragment branches; with no
                        // adapter attached the elvis below returns 2 as the span.
                        getItemSpan(position, 2)
                    }
                ?: 2
            }
        }
    }
}
