/*
 * Wraps a list of MCUserDailyMetrics so it serializes as a "metrics" JSON field.
 */
package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LUserDailyMetrics(
    val metrics: List<MCUserDailyMetrics>
)
