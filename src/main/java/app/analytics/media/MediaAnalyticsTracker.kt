/*
 * Builds one property map per chapter when playback is set up, then adds progress values to it and
 * sends it on start, pause, resume, seek and finish. init fills the shared properties map,
 * reschedules a 15-second timeout and marks the tracker initialized. Each later callback writes
 * chapter and whole-single progress into that same map and hands it to trackEvent. trackEvent
 * drops events that arrive before init and skips repeats by comparing them against the snapshots
 * kept in recentEvents. init must therefore run first.
 */
package app.analytics.media

import ui.Analytics2 as Analytics
import ui.AnalyticsEvent
import app.format.AnalyticsHelper
import app.imageload.ChapterPosition
import app.model3.Playback
import app.model3.SingleMedia
import app.network.NetworkConnectivityManager
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import logging.Logger2
import playback.ChapterPositions
import scheduling.TimeoutTask

/**
 * Implements the player's analytics callbacks; the mutable state below is reused by every callback
 * for one chapter until init runs again.
 */
class MediaAnalyticsTracker(
    val logger: Logger2,
    val analytics: Analytics,
    val networkConnectivityManager: NetworkConnectivityManager
) : MediaPlayerAnalyticsEvents {

    companion object {
        val TAG: String = MediaAnalyticsTracker::class.java.simpleName
    }

    /**
     * Kept so scheduleTimeout can cancel the previous task and its timer before arming new ones.
     */
    var timeoutTask: TimeoutTask? = null

    private var timeoutTimer: Timer? = null

    var properties: ConcurrentHashMap<String, Any>? = null

    /**
     * Returns the map built by init; before init it returns a new empty map on every read, so
     * values put into it are not kept.
     */
    val currentProperties: ConcurrentHashMap<String, Any>
        get() {
            return properties ?: ConcurrentHashMap<String, Any>()
        }

    var totalDurationInSec: Long = 0

    var durationInSec: Long = 0

    /**
     * Copied into the properties only during init, so a later change shows up only after the next
     * init.
     */
    var ambientSound: String = "unavailable"

    /**
     * Null means the chapter has no transcript, and it is then reported as "na".
     */
    var subtitlesShown: Boolean? = null

    var isInitialized: Boolean = false

    val recentEvents: ArrayList<TrackEvent> = ArrayList()

    var chapterIndex: Int = -1

    override fun init(
        media: Playback,
        chapter: SingleMedia,
        subtitlesShown: Boolean,
        isAssetAvailableOffline: Boolean
    ) {
        // Only the first variant is used; with no variants, the chapter order, title, label, id
        // and durations fall back to defaults.
        val variant = media.variants.getOrNull(0)
        // -1 when the chapter is not part of the variant, -2 when there are no chapters
        val chapterIndexInVariant = variant?.chapters?.indexOfFirst { it.id == chapter.id } ?: -2
        var position: ChapterPosition? = null
        if (variant != null) {
            position = ChapterPositions.positionOf(
                variant.chapters.size,
                chapterIndexInVariant
            )
        }
        this.subtitlesShown = if (!chapter.transcriptUrl.isBlank()) subtitlesShown else null
        val properties = ConcurrentHashMap<String, Any>()
        properties.put("single_id", media.singleId)
        properties.put("media_id", chapter.id)
        properties.put("media_type", chapter.type.name)
        properties.put("single_type", media.singleType)
        val duration = chapter.endMs
        properties.put("chapter_duration", duration.toString())
        properties.put("chapter_label", chapter.label)
        // Stored one-based: index 2 gives 3, a chapter missing from the variant (-1) gives 0, and
        // no variant (-2) gives -1.
        properties.put("chapter_order", chapterIndexInVariant + 1)
        properties.put("chapter_position", position?.name ?: "")
        properties.put("single_title", media.variants.getOrNull(0)?.title ?: "")
        val metadata = media.metadata
        properties.put("teacher", metadata.teacher)
        properties.put("single_tags", metadata.singleTags)
        properties.put("single_source", metadata.singleSource.name)
        properties.put("variant_label", variant?.label ?: "")
        properties.put("variant_id", variant?.programId ?: "")
        properties.put(
            "single_duration", AnalyticsHelper.formatDuration(
                variant?.durationMs
            )
        )
        // Inverts the availability check, so true means no network was available when init ran.
        properties.put("is_offline", !networkConnectivityManager.isNetworkAvailable())
        properties.put("downloaded_asset", isAssetAvailableOffline)
        properties.put("ambient_sound", ambientSound)
        // A Boolean? prints as "true", "false" or "null"; the replace turns the null case into
        // "na".
        properties.put(
            "subtitles_shown",
            this.subtitlesShown.toString().replace("null", "na")
        )
        // Assigned before bundle_id is added; the put on the next line still reaches
        // this.properties because both refer to the same map object.
        this.properties = properties
        metadata.collectionMetadata.feedId?.let { properties.put("bundle_id", it) }
        durationInSec = duration
        // Falls back to -1 when there is no variant; this value is the denominator for every
        // single_* percentage.
        totalDurationInSec = variant?.durationMs ?: -1L
        // Rescheduling here replaces any timeout left over from a previous chapter before the
        // tracker is marked initialized.
        scheduleTimeout()
        isInitialized = true
        logger.log(
            TAG,
            "init - durationInSec: " + durationInSec + "; totalDurationInSec: " + totalDurationInSec
        )
        // Registers a new TrackActionStatus on every init call, then calls updateListeners.
        networkConnectivityManager.listeners.add(TrackActionStatus(0, this))
        networkConnectivityManager.updateListeners()
    }

    override fun onStarted(singlePositionInSec: Long) {
        // On start, chapter progress is reset to zero, while single progress comes from the given
        // position measured against totalDurationInSec.
        val percent = ChapterPositions.percentOf(singlePositionInSec, totalDurationInSec)
        val properties = currentProperties
        properties.put("play_percent", "0")
        properties.put("play_seconds", "0")
        properties.put("single_play_percent", percent.toString())
        properties.put("single_play_seconds", singlePositionInSec.toString())
        trackEvent(AnalyticsEvent.SINGLE_SESSION_STARTED, properties, false)
        logger.log(TAG, "onStarted")
    }

    override fun onPaused(
        currentPositionInSec: Long,
        singlePositionInSec: Long
    ) {
        // Every callback writes into the shared map, so a key set earlier stays in it for later
        // events; for example, aborted from a finish is still present in any event sent
        // afterwards.
        val percent = ChapterPositions.percentOf(currentPositionInSec, durationInSec)
        val singlePercent = ChapterPositions.percentOf(singlePositionInSec, totalDurationInSec)
        val properties = currentProperties
        properties.put("play_percent", percent.toString())
        properties.put("play_seconds", currentPositionInSec.toString())
        properties.put("single_play_percent", singlePercent.toString())
        properties.put("single_play_seconds", singlePositionInSec.toString())
        trackEvent(AnalyticsEvent.SINGLE_SESSION_PAUSED, properties, false)
        logger.log(TAG, "onPaused - currentPositionInSec: $currentPositionInSec")
    }

    override fun onResumed(currentPositionInSec: Long, singlePositionInSec: Long) {
        val percent = ChapterPositions.percentOf(currentPositionInSec, durationInSec)
        val singlePercent = ChapterPositions.percentOf(singlePositionInSec, totalDurationInSec)
        val properties = currentProperties
        properties.put("play_percent", percent.toString())
        properties.put("play_seconds", currentPositionInSec.toString())
        properties.put("single_play_percent", singlePercent.toString())
        properties.put("single_play_seconds", singlePositionInSec.toString())
        trackEvent(AnalyticsEvent.SINGLE_SESSION_RESUMED, properties, false)
        logger.log(TAG, "onResumed - currentPositionInSec: $currentPositionInSec")
    }

    override fun onSeeked(currentPositionInSec: Long, singlePositionInSec: Long) {
        val properties = currentProperties
        val percent = ChapterPositions.percentOf(currentPositionInSec, durationInSec)
        val singlePercent = ChapterPositions.percentOf(singlePositionInSec, totalDurationInSec)
        properties.put("play_percent", percent.toString())
        properties.put("play_seconds", currentPositionInSec.toString())
        properties.put("single_play_percent", singlePercent.toString())
        properties.put("single_play_seconds", singlePositionInSec.toString())
        trackEvent(AnalyticsEvent.SINGLE_SESSION_PROGRESSED, properties, false)
        logger.log(TAG, "onSeeked - currentPositionInSec: $currentPositionInSec")
    }

    override fun onFinished(currentPositionInSec: Long, singlePositionInSec: Long) {
        val percent = ChapterPositions.percentOf(currentPositionInSec, durationInSec)
        val singlePercent = ChapterPositions.percentOf(singlePositionInSec, totalDurationInSec)
        val currentPosition = currentPositionInSec
        // Counts as completed when the chapter duration lies within three seconds of the reported
        // position. With durationInSec 600, position 598 gives the range 595..601 and aborted
        // false, while position 300 gives aborted true.
        val range = (currentPosition - 3)..(currentPosition + 3)
        val inRange = durationInSec
        val aborted = !(inRange >= range.first && inRange <= range.last)
        val properties = currentProperties
        properties.put("play_percent", percent.toString())
        properties.put("play_seconds", currentPositionInSec.toString())
        properties.put("aborted", aborted.toString())
        properties.put("single_play_percent", singlePercent.toString())
        properties.put("single_play_seconds", singlePositionInSec.toString())
        // The only callback that asks for immediate sending.
        trackEvent(AnalyticsEvent.SINGLE_SESSION_FINISHED, properties, true)
        logger.log(
            TAG,
            "onFinished - currentPositionInSec: " + currentPositionInSec + "; aborted: " + aborted
        )
    }

    /**
     * Cancels and clears the previous task and timer, then starts a non-daemon Timer that runs a
     * new TimeoutTask after 15000 ms.
     */
    fun scheduleTimeout() {
        timeoutTask?.cancel()
        this.timeoutTask = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        val timer = Timer(false)
        val task = TimeoutTask(this)
        timer.schedule(task, 15000L)
        this.timeoutTask = task
        timeoutTimer = timer
    }

    fun trackEvent(
        event: AnalyticsEvent,
        properties: ConcurrentHashMap<String, Any>,
        immediate: Boolean
    ) {
        // Events that arrive before init are not sent; only a warning is logged.
        if (isInitialized) {
            logger.log(
                TAG,
                "Media Event: " + event + "; immediate: " + immediate
            )
            // Skips an event already tracked with the same properties during the last two seconds
            val shouldTrack = recentEvents.none { recentEvent ->
                recentEvent.event == event && recentEvent.properties == properties &&
                        System.currentTimeMillis() - recentEvent.timestamp < 2000L
            }
            // Example: two pauses reported at the same positions one second apart produce equal
            // maps, so the second is skipped; a pause at another position changes play_seconds, so
            // both are sent.
            if (shouldTrack) {
                analytics.trackEvent(event, properties, immediate)
                // A copy is stored because callers keep changing the shared map; storing the map
                // itself would make every stored entry equal the current properties.
                recentEvents.add(TrackEvent(event, ConcurrentHashMap(properties), System.currentTimeMillis()))
            }
            // Logged whether or not the event was sent, with the properties as they are at this
            // moment.
            val allowed = "isTrackEventOutsideDuplicationWindow - isApproved: " + shouldTrack +
                    "; Event: " + event +
                    "; Properties: " + properties
            logger.log(TAG, allowed)
        } else {
            logger.warn(TAG, "NOT INITIALIZED")
        }
    }
}
