/*
 * Holds one user's play totals and streak counts, read and written as JSON through a generated
 * Moshi adapter.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MCUserMetrics(
    val userId: String,
    val totalPlayedSeconds: Int,
    val totalPlayedSessions: Int,
    val longestStreak: Int,
    val currentStreak: Int,
    val currentWeekStreak: Int
)
