package app.util

import playback.ChapterPositions

/** These milliseconds as whole seconds (90500 gives 90), as [ChapterPositions.toSeconds] counts them. */
fun Long.toSeconds(): Long = ChapterPositions.toSeconds(this)
