/*
 * Holds lock, completion and last-played state for a course session; every field except upgradeTo
 * has a default.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
class MCCourseSessionUserData(
        val locked: Boolean = true,
        val completedAt: Date? = null,
        val completedPercent: Int = 0,
        val completedActivities: Int = 0,
        val lastPlayedAt: Date? = null,
        val upgradeTo: MCUpgradeTo?
)
