package items

import app.items2.UIUserDailyMetrics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the latest daily metrics a screen shows; observers collect [metrics].
 */
class DailyMetricsHolder {
    private val state = MutableStateFlow<List<UIUserDailyMetrics>>(emptyList())
    val metrics: StateFlow<List<UIUserDailyMetrics>> = state

    suspend fun update(items: List<UIUserDailyMetrics>) {
        state.emit(items)
    }
}
