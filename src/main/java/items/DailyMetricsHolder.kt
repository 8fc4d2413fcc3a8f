package items

import app.items2.UIUserDailyMetrics
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the latest daily metrics a screen shows (For You hands the first content row of its feed);
 * observers collect [metrics].
 */
interface DailyMetricsHolder {
    val metrics: MutableStateFlow<List<UIUserDailyMetrics>>

    suspend fun update(items: List<UIUserDailyMetrics>) {
        metrics.emit(items)
    }
}
