package share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.format.AnalyticsHelper
import app.shell.ShareProgressState
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import ui.Analytics2
import ui.AnalyticsEvent

/**
 * A share sheet's view model as its share abort (TaskRunnable kind 5) sees it: [aborted] is set
 * once the user backs out of a share being prepared, [state] is the progress the sheet shows, and
 * [logEvent] sends a share event with the properties the host's share events carry.
 */
open class ShareViewModel(private val analytics: Analytics2) : ViewModel() {
    val aborted = AtomicBoolean(false)

    val state = ProgressState()

    /** The share progress shown; [update] may be called from any thread. */
    class ProgressState : MutableLiveData<ShareProgressState>() {
        fun update(value: ShareProgressState) = postValue(value)
    }

    fun logEvent(event: AnalyticsEvent, contentId: String, type: String, code: String?, url: String?, variant: String?) {
        val params = ConcurrentHashMap<String, String>()
        params["share_content_id"] = contentId
        params["share_type"] = type
        analytics.currentPageId?.let { params["referring_page_id"] = it }
        variant?.let { params["variant_label"] = it }
        code?.let { params["share_code"] = it }
        url?.let { params["share_url"] = it }
        AnalyticsHelper.trackEvent(analytics, event, params)
    }
}
