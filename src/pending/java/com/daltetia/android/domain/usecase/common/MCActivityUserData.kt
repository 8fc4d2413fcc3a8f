package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import iu.u_2
import java.util.Date

/**
 * A missing completedAt leaves it null, its only default.
 */
@Keep
@u_2(generateAdapter = true)
class MCActivityUserData(
    val completedAt: Date? = null
)
