/*
 * Holds one activity for Moshi's generated adapter, and every property has a default, so JSON with
 * missing keys still builds an object.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
open class MCActivity(
    val id: String = "",
    val order: Int = 0,
    val userData: MCActivityUserData = MCActivityUserData(),
    val required: Boolean = false,
    val layout: MCActivityLayout = MCActivityLayout.UNKNOWN
)
