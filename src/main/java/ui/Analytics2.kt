package ui

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope

/**
 * The app's analytics: screens and view models report events and taps through it, with the
 * page they happen on.
 */
interface Analytics2 {

    /** Page id of the screen last viewed; sent as `referring_page_id`. */
    val currentPageId: String?

    /** Page name of the screen last viewed; sent as `referring_page_name`. */
    val currentPageName: String?

    /**
     * Tracks [event] with [properties]; [immediate] sends it without waiting for the next batch.
     */
    fun trackEvent(event: AnalyticsEvent, properties: Map<String, *>? = null, immediate: Boolean = false)

    /** Scope screen views are sent on, so leaving a screen does not cancel its view event. */
    val scope: CoroutineScope

    /** Sends a view of the page [pageName] with its page [properties] (`page_id`, `page_name`, ...). */
    suspend fun sendScreenView(properties: Map<String, Any>, pageName: String)

    /** Tracks a tap on a button of the page [pageId]; a null [pageVersion] is left out. */
    fun trackButtonTapped(pageId: String, pageVersion: String?, buttonText: String, buttonId: String)

    /** Names the signed-in user [id] with [email], [name] and [properties] (the user's cohorts) for the events that follow. */
    fun identifyUser(id: String, email: String?, name: String?, properties: List<String>?)

    /** The analytics client's id of this install, sent before and apart from a user id. */
    val anonymousId: String

    /** Emits the advertising id once attribution data is known. */
    fun getAppsFlyerData(): Single<String>

    /** Emits the attribution id of this install. */
    fun getAppsFlyerId(): Single<String>
}
