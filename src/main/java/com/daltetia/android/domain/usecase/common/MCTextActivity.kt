/*
 * Adds a text field, empty by default, to the MCActivity fields, which pass straight to the
 * superclass constructor.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class MCTextActivity(
    id: String,
    order: Int,
    userData: MCActivityUserData,
    required: Boolean,
    layout: MCActivityLayout,
    val text: String = ""
) : MCActivity(
    id, order, userData, required, layout
)
