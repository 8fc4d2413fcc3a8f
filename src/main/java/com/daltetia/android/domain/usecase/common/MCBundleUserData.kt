/*
 * Moshi-serialized data holder whose fields all have defaults except upgradeTo, which callers must
 * pass even though it may be null; locked is the only var.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
class MCBundleUserData(
    var locked: MCTagAccess = MCTagAccess.UNKNOWN,
    val freeAccessEndsAt: Date? = null,
    val joinedAt: Date? = null,
    val joined: Boolean = false,
    val completedPercent: Int = 0,
    val completedSessions: Int = 0,
    val nextSessionIndex: Int = 0,
    val isNew: Boolean = false,
    val upgradeTo: MCUpgradeTo?,
    val isFavourite: Boolean = false
)
