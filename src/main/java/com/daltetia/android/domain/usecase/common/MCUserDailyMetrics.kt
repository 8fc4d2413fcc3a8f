/*
 * Holds one day's date, played singles and mood check-in, and at construction derives a single
 * content category from the played singles.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class MCUserDailyMetrics(val date: Date?,
                              val playedSingles: MCCollection?,
                              val mood: MCMoodCheckIn?) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and it is
     * set once in init.
     */
    val playedContentType: MCPlayedContentType

    init {
        val items = playedSingles?.results?.items
        val isArticlesOnly = items?.all { result ->
            with(result as? MCSingle) {
                this?.singleType == MCSingleType.ARTICLE
            }
        }
        val isAudiosOnly = items?.all { result ->
            with((result as? MCSingle)?.singleType) {
                this == MCSingleType.SOUND || this == MCSingleType.MUSIC
            }
        }
        // Absent or empty items give NONE. Any item that is not an MCSingle fails both checks, so
        // a mixed list ends as MEDITATION.
        playedContentType = if (items.isNullOrEmpty()) {
            MCPlayedContentType.NONE
        } else if (isAudiosOnly == true && isArticlesOnly == true) {
            MCPlayedContentType.AUDIO
        } else if (isArticlesOnly == true) {
            MCPlayedContentType.ARTICLE
        } else if (isAudiosOnly == true) {
            MCPlayedContentType.AUDIO
        } else {
            MCPlayedContentType.MEDITATION
        }
    }
}
