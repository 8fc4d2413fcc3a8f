package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import iu.u_2

/**
 * Every parameter has a default, so JSON may omit any field.
 */
@Keep
@u_2(generateAdapter = true)
open class MCActivity(
    val id: String = "",
    val order: Int = 0,
    val userData: MCActivityUserData = MCActivityUserData(),
    val required: Boolean = false,
    val layout: MCActivityLayout = MCActivityLayout.UNKNOWN
)
