/*
 * Holds a daily entry: an id, an optional moment and meditation, played items and user data, each
 * with a default.
 */
package com.daltetia.android.domain.usecase.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MCDaily(
        val id: String = "",
        val moment: MCSingle? = null,
        val meditation: MCSingle? = null,
        val played: List<MCSingle> = emptyList(),
        val userData: MCDailyUserData = MCDailyUserData()
)
