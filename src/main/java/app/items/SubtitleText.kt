package app.items

import app.feed.FeedItem
import app.items2.UIUserDailyMetrics
import app.model.ItemPayload
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Objects
import kotlinx.coroutines.flow.Flow

/** A line of subtitle text shown as a row of a list, such as the rating screen's week summary. */
class SubtitleText(val text: String) : FeedItem() {

    /**
     * The week's daily metrics the row goes with (the rating sheet's week calendar); null until
     * fetched. A fetched result's metrics also go to [itemsFlow].
     */
    var dailyMetrics: Any? = null
        set(value) {
            field = value
            val metrics = ((value as? MCResult)?.success as? ItemPayload)?.payload as? List<*> ?: return
            weekMetrics.value = metrics.filterIsInstance<MCUserDailyMetrics>().map { UIUserDailyMetrics(it, emptyList()) }
        }

    private val weekMetrics = MutableStateFlow<List<UIUserDailyMetrics>>(emptyList())

    /** The row's text as the week calendar shows it under its title. */
    val subtitle: String get() = text

    /** The week's metrics as the calendar collects them (empty until fetched). */
    val itemsFlow: Flow<List<UIUserDailyMetrics>> get() = weekMetrics

    /** Rows are told apart by their text. */
    override fun getId(): String = text

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /** Hashed from a fixed string, so every subtitle row shares one view type. */
        @JvmField
        val VIEW_TYPE: Int = Objects.hash("UISubtitleText")
    }
}
