/*
 * Holds lock, favourite, recency, completion and next-session state for a course; every field has
 * a default, so Moshi's generated adapter can fill any missing JSON key from it.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
class MCCourseUserData(
        val locked: Boolean = true,
        val isFavourite: Boolean = false,
        val lastPlayedAt: Date? = null,
        val completedAt: Date? = null,
        val completedPercent: Int = 0,
        val completedSessions: Int = 0,
        val nextSessionIndex: Int = 0,
        val isNew: Boolean = false,
        val upgradeTo: MCUpgradeTo? = null,
)
