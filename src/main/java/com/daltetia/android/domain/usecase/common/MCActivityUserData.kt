/*
 * Carries an activity's per-user state, and completedAt stays null until a completion date is
 * known.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
class MCActivityUserData(
    val completedAt: Date? = null
)
