/*
 * Holds an optional average rating and a total count that defaults to -1.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCRating(
    val average: Double? = null,
    val total: Int = -1,
)
