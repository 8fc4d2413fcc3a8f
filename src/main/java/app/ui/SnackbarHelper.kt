package app.ui

import app.analytics.media.MediaPlayerAnalyticsEvents
import app.home.MainViewModel
import app.model3.PlaybackCollection
import app.navigation.Navigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Static helpers the screens share under one name: opening an app link through the screen's host
 * ([Navigator]) with the host's default options, and the clock text of a reminder time. [show] takes the
 * options callers pass along (`delayed`, `long`) and `defaults`, the mask of options they leave out.
 * The player's progress tick also reports through it.
 */
object SnackbarHelper {

    /** Opens [link] through [navigator]. */
    @JvmStatic
    @JvmOverloads
    fun show(navigator: Navigator, link: String, delayed: Boolean = false, long: Boolean = false, defaults: Int = 0) {
        navigator.openDeepLink(link)
    }

    /** Opens [link] through [navigator]. */
    @JvmStatic
    fun showSnackbar(navigator: Navigator, link: String) {
        show(navigator, link)
    }

    /** The time of day of [time] as "HH:mm" (24-hour clock, local time). */
    @JvmStatic
    fun formatTime(time: Date): String = SimpleDateFormat("HH:mm", Locale.US).format(time)

    /**
     * Plays [collection] on [host] from its start index, the collection going with the playback as
     * the queue it belongs to; a start index outside the playbacks plays nothing.
     */
    @JvmStatic
    fun playCollection(host: MainViewModel, collection: PlaybackCollection) {
        collection.playbacks.getOrNull(collection.startIndex)?.let { host.handlePlayback(it, collection) }
    }

    /**
     * Reports the player's progress tick to the media analytics: [currentSec] into the chapter and
     * [totalSec] into the whole single (a progressed event).
     */
    @JvmStatic
    fun logProgress(events: MediaPlayerAnalyticsEvents, currentSec: Long, totalSec: Long) {
        events.onSeeked(currentSec, totalSec)
    }
}
