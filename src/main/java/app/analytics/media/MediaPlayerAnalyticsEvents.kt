package app.analytics.media

import app.model3.Playback
import app.model3.SingleMedia
import playback.ChapterPositions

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

    // The player listener reports in milliseconds: [positionMs] into the whole single and
    // [durationMs], how far the chapter has played (the players' currentPosition/currentDuration).

    /** The chapter ends (a finished event). */
    fun trackChapterEnd(positionMs: Long, durationMs: Long) =
        onFinished(ChapterPositions.toSeconds(durationMs), ChapterPositions.toSeconds(positionMs))

    /** A chapter starts at [positionMs] into the whole single. */
    fun trackChapterStart(positionMs: Long) = onStarted(ChapterPositions.toSeconds(positionMs))

    /** The user seeked (a progressed event). */
    fun trackSeek(positionMs: Long, durationMs: Long) =
        onSeeked(ChapterPositions.toSeconds(durationMs), ChapterPositions.toSeconds(positionMs))
}
