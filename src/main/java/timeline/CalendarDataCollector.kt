package timeline

import app.items2.UIUserDailyMetrics
import com.daltetia.android.uicomponent.customview.MCCalendarWeekLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the week calendar's [source] while the view's lifecycle scope runs: each emitted list of
 * daily metrics replaces the calendar's and redraws the week. The calendar counts as loading
 * until collection ends, so attaching again launches no second collector.
 */
class CalendarDataCollector(
    private val source: Flow<List<UIUserDailyMetrics>>,
    private val layout: MCCalendarWeekLayout,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        layout.loading = true
        try {
            source.collect { metrics ->
                layout.dailyMetrics.clear()
                layout.dailyMetrics.addAll(metrics)
                layout.updateItems()
            }
        } finally {
            layout.loading = false
        }
    }
}
