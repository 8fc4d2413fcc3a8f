package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCDaily
import com.squareup.moshi.JsonClass

/**
 * The dailies the offline feed keeps, by id, as one JSON value ("map"; LDailysJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class LDailys(
    val map: Map<String, MCDaily>
)
