package com.daltetia.android.data.local

import com.daltetia.android.domain.usecase.common.MCCollection
import com.squareup.moshi.JsonClass

/**
 * The collections the offline feed keeps, by id, as one JSON value ("map"; LCollectionsJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class LCollections(
    val map: Map<String, MCCollection>
)
