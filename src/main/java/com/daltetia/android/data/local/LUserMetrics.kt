/*
 * Wraps one MCUserMetrics value under a "metrics" key for JSON.
 */
package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCUserMetrics
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LUserMetrics(
    val metrics: MCUserMetrics
)
