/*
 * Short reference to a related tag feed: identifier, title and optional last-change time.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
class MCTagFeedReference(
    val id: String = "",
    val title: String = "",
    val lastChangedAt: Date?
)
