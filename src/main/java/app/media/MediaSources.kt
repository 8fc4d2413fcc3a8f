package app.media

import playback.ChapterPositions

/** What the players' rating reads of a play: how far it went. */
object MediaSources {

    /** [positionSec] as a whole percent of [durationSec] (90 of 300 gives 30); 0 without a duration. */
    @JvmStatic
    fun findIndex(positionSec: Long, durationSec: Long): Int = ChapterPositions.percentOf(positionSec, durationSec)
}
