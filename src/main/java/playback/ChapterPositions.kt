package playback

import app.imageload.ChapterPosition

/**
 * Position arithmetic the player screens and the media analytics share: how far a playback got in
 * percent, where a chapter stands in its program, and milliseconds as whole seconds.
 */
object ChapterPositions {

    /** [positionSec] as a whole percent of [durationSec] (90 of 300 gives 30); 0 without a duration. */
    @JvmStatic
    fun percentOf(positionSec: Long, durationSec: Long): Int =
        if (durationSec <= 0L) 0 else (positionSec * 100 / durationSec).toInt()

    /**
     * Where the item at [index] stands among [count] items: ONLY when there is at most one, else
     * FIRST, LAST or MIDDLE.
     */
    @JvmStatic
    fun positionOf(count: Int, index: Int): ChapterPosition = when {
        count <= 1 -> ChapterPosition.ONLY
        index == 0 -> ChapterPosition.FIRST
        index == count - 1 -> ChapterPosition.LAST
        else -> ChapterPosition.MIDDLE
    }

    /** Milliseconds as whole seconds (90500 gives 90). */
    @JvmStatic
    fun toSeconds(ms: Long): Long = ms / 1000
}
