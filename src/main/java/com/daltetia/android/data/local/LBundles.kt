package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCBundle
import com.squareup.moshi.JsonClass

/**
 * The bundles the offline feed keeps, by id, as one JSON value ("map"; LBundlesJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class LBundles(
    val map: Map<String, MCBundle>
)
