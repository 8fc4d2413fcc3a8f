package app.media

import android.content.Context
import android.net.Uri
import playback.ChapterPositions
import resources.ResourceUris

/** What the players' rating reads of a play: how far it went. */
object MediaSources {

    /** The onboarding video shipped as raw resource [resId] in [context]'s package. */
    @JvmStatic
    fun onboardingVideoUri(resId: Int, context: Context): Uri = ResourceUris.rawResourceUri(resId, context)

    /** [positionSec] as a whole percent of [durationSec] (90 of 300 gives 30); 0 without a duration. */
    @JvmStatic
    fun findIndex(positionSec: Long, durationSec: Long): Int = ChapterPositions.percentOf(positionSec, durationSec)
}
