/*
 * Sends the app's analytics to Segment, AppsFlyer and Sentry behind the Analytics2 interface.
 * Generic events are turned into string maps and launched on a lazily created IO coroutine scope.
 * buildUserProperties gathers device, display, widget, theme and session facts into a Properties
 * map, suspending until the theme flow emits. identifyUser registers one user id with all three
 * services, and AppsFlyer attribution is exposed as Singles that work on the IO scheduler.
 * Deep-link data waits in deepLinkData until dispatchPendingDeepLinks finds subscribers in
 * pendingAttributions, forwards it to each of them, then clears it.
 */
package app.parcel

import android.content.Context
import app.campaign.CampaignUseCase
import app.format.formatTimestamp as toTimestampString
import app.device.DeviceProperties
import display.DisplayInfo
import app.events.batch.BatchEventsManager
import logging.Logger2
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import publisher.EventPublisher as EventSubject
import app.theme2.Theme
import app.theme2.ThemeProvider
import app.util3.AuthTokenUtils
import app.util3.CalendarHelper
import app.widget2.WidgetSizeUpdater
import com.appsflyer.AppsFlyerLib
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.sentry.Sentry
import io.sentry.protocol.User
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import ui.Analytics2
import ui.AnalyticsEvent
import ui.AnalyticsListener
import ui.Subscriber

class MCAppAnalytics(
    private val context: Context,
    internal val logger: Logger2,
    private val deviceProperties: DeviceProperties,
    internal val batchEventsManager: BatchEventsManager,
    private val sessionUseCase: SessionUseCase,
    private val displayInfo: DisplayInfo,
    private val campaignUseCase: CampaignUseCase,
    internal val errorReporting: CrashReporter,
    private val authTokenUtils: AuthTokenUtils,
    private val widgetsSizeUseCase: WidgetSizeUpdater,
    private val themeProvider: ThemeProvider
) : Analytics2 {

    companion object {
        val TAG: String = MCAppAnalytics::class.java.simpleName
    }

    /**
     * Consumed by dispatchPendingDeepLinks, which forwards its entries to every pending subscriber
     * and then clears it.
     */
    private var deepLinkData: MutableMap<String, String?> = mutableMapOf()
    /**
     * Read only as a copied snapshot by attributionUpdates, so later changes do not reach a value
     * that has already been emitted.
     */
    private var pendingData: MutableMap<String, String?> = mutableMapOf()
    private val deepLinkSubject: EventSubject<Any> = EventSubject.create()
    private val attributionSubject: EventSubject<Any> = EventSubject.create()
    /** The Segment client; null while the app carries no write key (`analytics_write_key`), so nothing is sent. */
    internal val analytics: Analytics? = try { Analytics.with(context) } catch (e: IllegalArgumentException) { null }
    /** The Segment client (null without a write key), under the name the logout reset uses. */
    val segment: Analytics? get() = analytics

    /** The analytics user (the AppsFlyer id) that the device registration is chained after. */
    val userSource: UserSource get() = UserSource()

    inner class UserSource {
        /** Runs [step] on the AppsFlyer id once it is known. */
        fun chain(step: io.reactivex.rxjava3.functions.Function<Any, Any>): Single<Any> = getAppsFlyerId().map(step)
    }
    internal var listener: AnalyticsListener? = null
    internal var lastTheme: String? = null
    /**
     * Subscribers that receive deep-link data in dispatchPendingDeepLinks. They are not removed
     * there, so each later dispatch reaches them again.
     */
    private val pendingAttributions = arrayListOf<Subscriber>()
    /**
     * Created on first use and shared by every event launched from trackEvent. Work runs on
     * Dispatchers.IO, so trackEvent returns before the event is handled.
     */
    private val eventScope by lazy { CoroutineScope(Dispatchers.IO) }

    override var currentPageId: String = ""
    override var currentPageName: String = ""
    override val scope: CoroutineScope get() = eventScope

    override fun trackEvent(event: AnalyticsEvent, properties: Map<String, *>?, immediate: Boolean) {
        // Copies the properties into a string map, dropping null values (ConcurrentHashMap cannot
        // hold them) and calling toString on the rest. For example, {count=3, tag=null} becomes
        // {count="3"}. Null properties stay null.
        val extra = properties?.let { p -> ConcurrentHashMap<String, String>().apply { p.forEach { (k, v) -> v?.let { put(k, it.toString()) } } } }
        eventScope.launch { trackEventTask(event, extra, immediate) }
    }

    /**
     * Runs in the caller's coroutine rather than in eventScope, with every property value turned
     * into its string form and null passed as the first argument.
     */
    override suspend fun sendScreenView(properties: Map<String, Any>, pageName: String) =
        screenViewTask(null, pageName, ConcurrentHashMap(properties.mapValues { it.value.toString() }))

    /**
     * Builds a readable dump with one "key: value" line per entry after a header; empty properties
     * give only the header.
     */
    fun describeProperties(properties: Properties): String {
        val sb = StringBuilder("Event properties: \n")
        for ((k, v) in properties) {
            sb.append("$k: $v \n")
        }
        return sb.toString()
    }

    /**
     * Runs after analytics is set, since that property is declared above this block. When there is
     * no client, the device flag is not set.
     */
    init {
        logger.log(TAG, "Initialing - MCAppAnalytics")

        analytics?.analyticsContext?.device()?.putValue("adTrackingEnabled", true)
    }

    private var cachedValue: String = ""
    private var cachedExtra: String = ""

    /**
     * Copies the Properties into a plain HashMap so the result can be returned as Serializable. It
     * suspends for as long as buildUserProperties does.
     */
    suspend fun setUserAttributes(
        calendarHelper: CalendarHelper
    ): Serializable {
        val map = buildUserProperties(calendarHelper)
        val serializableMap = HashMap(map)
        return serializableMap
    }

    /**
     * Suspends until themeProvider.themeFlow emits its first value, so a flow that never emits
     * blocks this call. Keys whose source is null (no session, no user data) are left out rather
     * than set to null.
     */
    suspend fun buildUserProperties(c: CalendarHelper): Properties {
        val eventProperties = Properties()
        val calendar =
            c.calendar
        eventProperties["timestamp"] = calendar.time.toTimestampString()
        // Zero-padded to two digits, so 9 becomes "09"; the day fields are not padded.
        eventProperties["timestamp_hour"] = calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
        eventProperties["timestamp_day"] = calendar.get(Calendar.DAY_OF_MONTH).toString()
        eventProperties["timestamp_day_of_year"] = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // The week number is the day of the year divided by seven, rounded up. Day 45 gives 6.43
        // and then 7.0, and day 7 gives 1.0.
        eventProperties["timestamp_week"] =
            ceil((calendar.get(Calendar.DAY_OF_YEAR).toString().toFloat() / 7).toDouble()).toFloat()
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so this yields 0 for Sunday through 6
        // for Saturday. The guard maps anything below 0 to 6.
        var timeStampDOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (timeStampDOfWeek <= -1) timeStampDOfWeek = 6
        eventProperties["timestamp_day_of_week"] = timeStampDOfWeek.toString()
        // Hard-coded build metadata. identifyUser sends the same version and build number as
        // traits, so both places must change together.
        eventProperties["build_number"] = 611
        eventProperties["version_number"] = "1.17.0"
        eventProperties["environment"] = "prod"
        eventProperties["platform"] = "ANDROID"

        eventProperties["timezone"] = c.timeZone.id
        // The offset is in milliseconds at the calendar's own instant, so daylight saving time is
        // included. Two hours ahead gives "7200000".
        eventProperties["timezone_offset"] = c.timeZone.getOffset(calendar.timeInMillis).toString()
        displayInfo.let { displayInfo ->
            eventProperties["device_screen_resolution_dp"] = displayInfo.dpSizeText
            eventProperties["device_screen_resolution"] = displayInfo.screenSizeText
            eventProperties["device_screen_size"] = displayInfo.diagonalInches
            eventProperties["device_screen_scale"] = displayInfo.density

            deviceProperties.let { deviceProperties ->
                eventProperties["device_model"] = deviceProperties.buildTargetVersion
                eventProperties["device_model"] = deviceProperties.buildTargetVersion
                eventProperties["is_tablet"] = displayInfo.isTablet()
            }
        }

        widgetsSizeUseCase.let {
            // Sends the values of the widget size map as a collection; the keys are not sent.
            eventProperties["widgets_installed"] = it.widgetRepository.getWidgetsSizeMap().values
        }

        themeProvider.let { themeManager ->
            themeManager.themeFlow.let { themeFlow ->
                val pair = themeFlow.first()
                // A null pair or a null first component falls back to Theme.NORMAL.
                val selectedTheme = pair?.first ?: Theme.NORMAL
                eventProperties["theme"] = selectedTheme.name
            }
        }

        sessionUseCase.getSession()?.let { activeSession ->
            activeSession.userData?.let { userData ->
                eventProperties["has_active_subscription"] = userData.isEmailOptedIn
                eventProperties["is_trialling"] = userData.hasAccessPass
            }
        }

        return eventProperties
    }


    private fun roverWorkAround(d: Map<String, String?>) {
        val json = JSONObject()

        for ((key, value) in d) {
            val valueString = value?.replace("\\/", "/") ?: ""
            json.put(key, valueString)
        }
    }

    /**
     * Each call builds a new AppsFlyerSingle. Its work is subscribed on the IO scheduler, and the
     * result is delivered on the Android main thread.
     */
    fun createAttributionObservable(): Single<String> {
        val attributionSingleInstance = AppsFlyerSingle(context, logger)
        return attributionSingleInstance
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAppsFlyerData(): Single<String> = createAttributionObservable()

    /**
     * The campaign attribution the app holds when a sign-up starts (empty without one); a sign-up
     * is sent once for it.
     */
    val attributionUpdates: Observable<Map<String, String?>>
        get() = Observable.just(pendingData.toMap())

    /** Ties the events sent so far under the anonymous id to the user [id] (a new sign-up). */
    fun identifyAlias(id: String) {
        // Does nothing when the Segment client is absent.
        analytics?.alias(id)
    }

    /** A null AppsFlyer UID is sent as an empty string. */
    override fun getAppsFlyerId(): Single<String> = Single.fromCallable { AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: "" }

    /**
     * Empty when there is no Segment client or no traits.
     */
    override val anonymousId: String
        get() = analytics?.analyticsContext?.traits()?.anonymousId() ?: ""

    /**
     * Registers the id with Segment (along with the traits), as the AppsFlyer customer user id,
     * and as the Sentry user. A null email or name is passed on as it is.
     */
    override fun identifyUser(id: String, email: String?, name: String?, cohortsList: List<String>?) {
        val traits = Traits().apply {
            putValue("cohorts_client", cohortsList)
            putEmail(email)
            putName(name)
            putValue("version_number", "1.17.0")
            putValue("build_number", 611)
        }

        analytics?.identify(id, traits, null)
        AppsFlyerLib.getInstance().setCustomerUserId(id)

        // identify the current User to Sentry
        val map = traits.toStringMap()
        // Sentry also gets every trait as a string map in others, including the cohorts and the
        // build metadata.
        val user = User()
        user.id = id
        user.username = name
        user.email = email
        user.others = map
        Sentry.setUser(user)
    }

    /**
     * Does nothing unless there is both a subscriber and data. Every entry must be a
     * [Subscriber].
     */
    fun dispatchPendingDeepLinks() {
        // Both checks are needed. Without subscribers the data is kept for a later call, and
        // without data nothing is forwarded. Each subscriber gets the same entries, so "a\/b"
        // arrives as a/b and a null value arrives as an empty string.
        if (pendingAttributions.isNotEmpty() && deepLinkData.isNotEmpty()) {
            pendingAttributions.forEach {
                val viewModel = it
                val updateDeepLinkCache = { pendingData: Map<String, String?> ->

                    // Escaped slashes are turned back into plain ones before forwarding
                    val additionalData = JSONObject()
                    pendingData.forEach { entry ->
                        val value = entry.value?.replace("\\/", "/") ?: ""
                        additionalData.put(entry.key, value)
                    }
                    viewModel.logger.log(viewModel.TAG, "AttributionData - onDeepLinkReceived - received: $additionalData")

                    viewModel.onDeepLinkReceived(additionalData)
                }
                // The lambda is invoked at once with the current deepLinkData, so every subscriber
                // sees the same entries.
                updateDeepLinkCache(deepLinkData)
            }
            // Cleared only after all subscribers are served, so a repeated call with no new data
            // does nothing.
            deepLinkData.clear()
        }
    }

    /**
     * A null pageVersion leaves page_version out, and immediate takes trackEvent's default.
     */
    override fun trackButtonTapped(pageId: String, pageVersion: String?, buttonText: String, buttonId: String) {
        // Create properties map for the button tapped event
        val properties = ConcurrentHashMap<String, String>().apply {
            put("page_id", pageId)
            put("button_id", buttonId)
            put("button_text", buttonText)
            pageVersion?.let { put("page_version", it) }
        }
        trackEvent(AnalyticsEvent.BUTTON_TAPPED, properties)
    }

    /**
     * Only the four selection events are forwarded, each renamed to COLLECTION_ITEM_SELECTED; any
     * other event is dropped silently. Null properties still send the event, with null properties.
     */
    fun trackCollectionItemSelected(event: AnalyticsEvent, properties: Map<String, *>?) {
        if (event == AnalyticsEvent.SINGLE_SELECTED || 
            event == AnalyticsEvent.COURSE_SELECTED ||
            event == AnalyticsEvent.BUNDLE_SELECTED ||
            event == AnalyticsEvent.COURSE_SESSION_SELECTED) {
            
            val collectionProperties = properties?.let { props ->
                val map = ConcurrentHashMap<String, String>()
                // Add optional feed_id if present
                props["feed_id"]?.let { map["feed_id"] = it.toString() }
                // Add required collection properties
                map["collection_id"] = props["collection_id"].toString()
                // A missing key becomes the string "null" here, because toString is called on the
                // nullable lookup. By contrast, feed_id and page_version are left out when absent.
                map["collection_title"] = props["collection_title"].toString()
                map["collection_index"] = props["collection_index"].toString()
                map["item_index"] = props["item_index"].toString()

                // Add page context
                map["page_name"] = props["page_name"].toString()
                map["page_id"] = props["page_id"].toString()
                props["page_version"]?.let { map["page_version"] = it.toString() }

                // Add item details based on type
                when (event) {
                    AnalyticsEvent.SINGLE_SELECTED -> {
                        map["item_id"] = props["single_id"].toString()
                        map["item_title"] = props["single_title"].toString()
                        map["item_type"] = props["single_type"].toString()
                    }
                    AnalyticsEvent.COURSE_SELECTED -> {
                        map["item_id"] = props["course_id"].toString()
                        map["item_title"] = props["course_title"].toString()
                        // Course and session types are fixed strings, while single items take
                        // their type from single_type.
                        map["item_type"] = "COURSE"
                    }
                    AnalyticsEvent.BUNDLE_SELECTED -> {
                        // No item details are added for bundles
                    }
                    AnalyticsEvent.COURSE_SESSION_SELECTED -> {
                        map["item_id"] = props["session_id"].toString()
                        map["item_title"] = props["session_title"].toString()
                        map["item_type"] = "COURSE_SESSION"
                    }
                    else -> {}
                }
                
                map
            }
            
            trackEvent(AnalyticsEvent.COLLECTION_ITEM_SELECTED, collectionProperties)
        }
    }
}
