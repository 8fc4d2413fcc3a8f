/*
 * Holds paging counts skip, take and total, each defaulting to 0 when absent.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCPage(
    val skip: Int = 0,
    val take: Int = 0,
    val total: Int = 0
)
