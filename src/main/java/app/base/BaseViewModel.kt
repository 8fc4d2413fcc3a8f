/*
 * Tracks whether a screen's data is ready and whether its view has started, and reports an
 * analytics screen view once both hold. Views call startViewTracking from onStart, which first
 * lets the subclass fill pageInfo, and subclasses call setScreenReady; whichever of the two
 * arrives second triggers the send. Each call of sendScreenEvent with both flags true sends again.
 */
package app.base

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.ViewModel
import ui.Analytics2 as AppAnalytics
import app.parcel.PageVersion
import app.parcel.ScreenType
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import logging.Logger2
import logging.Logger2 as AppLogger
import ui.Analytics2 as Analytics

abstract class BaseViewModel(val logger: Logger2,
                             val analytics: Analytics)

    : ViewModel() {

    protected var screenReady = false
        private set

    protected var viewStarted = false
    open fun isViewStarted() = viewStarted

    open fun onViewStarted() {}

    /**
     * The concrete subclass's simple name, so each subclass logs under its own tag.
     */
    val screenName = javaClass.simpleName

    /** The log tag the view model's observers pass: [screenName]. */
    val tag: String get() = screenName

    val eventState = EventState()

    protected var startTime = -1L

    // a: screen type, b: url, c: path, d: content id, e: content title, f: content type, g: version
    val pageInfo = u3_2().apply {
        a = ScreenType.UNKNOWN
        b = ""
        c = ""
        d = ""
        e = ""
        f = ""
        g = null
    }
    abstract fun populatePageInfo(page: u3_2)

    fun sendScreenEvent() {

        val message = "isScreenEventReady: $screenReady; " + "viewStarted: ${isViewStarted()}"
        (logger as AppLogger).d(screenName, message)

        if (screenReady && isViewStarted()) {

            pageInfo.run {
                val type = a as ScreenType

                (logger as AppLogger).d(screenName, "sending screen event - page: ${type.pageName}")

                // ConcurrentHashMap rejects null values, so every field except the optional
                // version must be non-null here; g adds page_version only when present.
                val event = ConcurrentHashMap<String, Any>()
                event.put("page_id", type.id)
                event.put("page_name", type.pageName)
                event.put("page_path", c as String)
                event.put("page_url", b as String)
                event.put("content_id", d as String)
                event.put("content_type", f as String)
                event.put("content_title", e as String)
                (g as PageVersion?)?.run {
                    event.put("page_version", version)
                }

                val name = type.pageName
                val appAnalytics = analytics as AppAnalytics
                // The send runs in the analytics scope's coroutine, so sendScreenEvent returns
                // before it completes.
                appAnalytics.scope.launch {
                    appAnalytics.sendScreenView(event, name)
                }
            }
        }
    }

    fun setScreenReady(ready: Boolean) {
        this.screenReady = ready
        sendScreenEvent()
    }

    open fun startViewTracking() {

        // Filled before viewStarted is set, so the event sent below already carries this screen's
        // page details.
        populatePageInfo(pageInfo)

        viewStarted = true
        sendScreenEvent()
    }
}
