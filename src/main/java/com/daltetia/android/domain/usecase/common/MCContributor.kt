/*
 * Holds a contributor's id, type and producer with defaults; as a plain class it compares by
 * identity.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCContributor(
    val id: String = "",
    val type: MCContributorType = MCContributorType.UNKNOWN,
    val producer: MCProducer = MCProducer()
)
