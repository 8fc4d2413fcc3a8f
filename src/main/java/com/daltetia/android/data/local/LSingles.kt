/*
 * Holds MCSingle values by string key, read and written by LSinglesJsonAdapter.
 */
package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCSingle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LSingles(
    val map: Map<String, MCSingle>
)
