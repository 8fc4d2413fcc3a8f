/*
 * Extends MCActivity with a single, passing the base fields up and adding title, description,
 * singleId and an MCSingle that defaults to an empty instance.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCSingleActivity(
    id: String,
    order: Int,
    userData: MCActivityUserData,
    required: Boolean,
    layout: MCActivityLayout,
    val title: String = "",
    val description: String = "",
    val singleId: String = "",
    val single: MCSingle = MCSingle(),
) : MCActivity(id, order, userData, required, layout)
