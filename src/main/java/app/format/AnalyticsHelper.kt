package app.format

import app.reporting.CrashReporter
import app.home.FragmentRequest
import app.home.MainViewModel
import app.home.NavigationScreen
import app.splash.SplashView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ui.Analytics2
import ui.AnalyticsEvent

/**
 * Static helpers the screens and mappers share: tracking through an [Analytics2] with the default
 * arguments, and reading the server's date strings.
 */
object AnalyticsHelper {

    /** The currency symbol a formatted price starts with ([first], its first character); none for a digit. */
    fun currencySymbol(first: Char?): String = first?.takeUnless { it.isDigit() }?.toString() ?: ""

    /** Server timestamps: ISO 8601 in UTC, with or without milliseconds, or a plain date. */
    private val DATE_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd"
    )

    /**
     * The date [text] names, or null when it is none of the server's formats (a null date reaches
     * here as the text "null").
     */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        for (pattern in DATE_PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            try {
                return format.parse(text) ?: continue
            } catch (_: ParseException) {
            }
        }
        return null
    }

    /** [date] as the server's Date scalar takes it: the plain date in UTC ("2025-01-31"). */
    @JvmStatic
    fun formatDate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /**
     * The time of day [time] names ("7:30:00" or "7:30", local time, on the epoch's date), or null
     * when there is none or it is in neither form.
     */
    @JvmStatic
    fun parseTime(time: Any?): Date? {
        val text = time?.toString() ?: return null
        for (pattern in arrayOf("H:m:s", "H:m")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text) ?: continue
            } catch (_: ParseException) {
            }
        }
        return null
    }

    /** Today's date at the time of day of [time] (local time); null stays null. */
    @JvmStatic
    fun toDate(time: Date?): Date? {
        if (time == null) return null
        val clock = java.util.Calendar.getInstance().apply { this.time = time }
        return java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, clock.get(java.util.Calendar.HOUR_OF_DAY))
            set(java.util.Calendar.MINUTE, clock.get(java.util.Calendar.MINUTE))
            set(java.util.Calendar.SECOND, clock.get(java.util.Calendar.SECOND))
            set(java.util.Calendar.MILLISECOND, 0)
        }.time
    }

    /**
     * The text of a link scalar as the server sends it ([url] is untyped), or an empty string when
     * there is none.
     */
    @JvmStatic
    fun parseUrl(url: Any?): String = url?.toString() ?: ""

    /** [Analytics2.trackEvent] with its defaults; [defaults] is the mask of arguments left out. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(analytics: Analytics2, event: AnalyticsEvent, properties: Map<String, *>?, defaults: Int = 0) {
        analytics.trackEvent(event, properties)
    }

    /** A named app event (with its [extras]) sent to the crash reporter, as the player screen reports memory warnings. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(reporter: CrashReporter, event: String, extras: Map<String, Any?>? = null) {
        reporter.reportError(event, extras)
    }

    @JvmStatic
    fun track(analytics: Analytics2, event: AnalyticsEvent, properties: Map<String, *>?) {
        analytics.trackEvent(event, properties)
    }

    @JvmStatic
    fun sendEvent(analytics: Analytics2, event: AnalyticsEvent, properties: Map<String, *>?) {
        analytics.trackEvent(event, properties)
    }

    /** A tap on the button [buttonId] labelled [buttonText] on the page [pageId]. */
    @JvmStatic
    fun sendEvent(analytics: Analytics2, pageId: String, buttonText: String, buttonId: String) {
        analytics.trackButtonTapped(pageId, null, buttonText, buttonId)
    }

    /** A duration as the media analytics send it (`single_duration`): its number as text, empty when unknown, as the other variant fields. */
    @JvmStatic
    fun formatDuration(duration: Long?): String = duration?.toString() ?: ""

    /** A tap on the button [buttonId] of the page [pageId] (an unknown page: empty), as [trackButtonClick]. */
    @JvmStatic
    fun trackPageEvent(analytics: Analytics2, pageId: String?, buttonText: String, buttonId: String) {
        analytics.trackButtonTapped(pageId ?: "", null, buttonText, buttonId)
    }

    @JvmStatic
    fun trackButtonClick(analytics: Analytics2, pageId: String, buttonText: String, buttonId: String) {
        analytics.trackButtonTapped(pageId, null, buttonText, buttonId)
    }

    /**
     * The landing's get-started button: the host [view] opens the optional onboarding screen, as
     * the splash fragment's get-started button does.
     */
    @JvmStatic
    fun startOnboarding(view: SplashView) = (view as MainViewModel).showFragment(
        FragmentRequest(NavigationScreen.OPTIONAL_ONBOARDING, false, MainViewModel::class.java)
    )

    /** Opens on [host] the feed of the teacher whose feed id is [feedId]. */
    @JvmStatic
    fun openTeacher(host: MainViewModel, feedId: String) = host.openFeed(feedId)

    /** The experience the onboarding experience answer [answer] (an experience name) stands for. */
    @JvmStatic
    fun toExperience(answer: String): app.enums.Experience? = app.enums.Experience.from(answer)

    /** The device analytics sends for the onboarding device answer: the answer's key, trimmed. */
    @JvmStatic
    fun toDevice(answer: String): String = answer.trim()
}
