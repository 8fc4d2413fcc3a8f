/*
 * Moshi-serialised player settings listing the actions the player offers; empty by default.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCPlayerOptions(
    val actions: List<MCPlayerAction> = emptyList()
)
