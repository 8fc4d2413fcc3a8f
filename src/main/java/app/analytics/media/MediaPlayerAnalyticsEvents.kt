package app.analytics.media

import app.model3.Playback
import app.model3.SingleMedia

/**
 * The player's analytics events: the players report what happens to the playing single and its
 * chapter, and the implementation ([MediaAnalyticsTracker]) turns that into tracked events.
 * Positions are in whole seconds: the chapter's own position first, then the position in the
 * whole single where a member takes both.
 */
interface MediaPlayerAnalyticsEvents {

    /** A chapter of [media] starts playing; the events that follow are about it. */
    fun init(media: Playback, chapter: SingleMedia, subtitlesShown: Boolean, isAssetAvailableOffline: Boolean)

    fun onStarted(singlePositionInSec: Long)

    fun onPaused(currentPositionInSec: Long, singlePositionInSec: Long)

    fun onResumed(currentPositionInSec: Long, singlePositionInSec: Long)

    fun onSeeked(currentPositionInSec: Long, singlePositionInSec: Long)

    fun onFinished(currentPositionInSec: Long, singlePositionInSec: Long)
}
