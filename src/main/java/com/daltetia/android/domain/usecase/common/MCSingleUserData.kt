/*
 * Moshi-serialized holder of a favourite flag, last play position and time, lock state, a schedule
 * date, two variant ids and an optional upgrade.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Only upgradeTo lacks a default, and only isFavourite can change after construction.
 */
@JsonClass(generateAdapter = true)
@Keep
class MCSingleUserData(
        var isFavourite: Boolean = false,
        val lastPlayedPercent: Int = 0,
        val lastPlayedAt: Date? = null,
        val locked: Boolean = true,
        val lastPlayedSeconds: Int = 0,
        val feedScheduledAt: Date? = null,
        val lastPlayedVariantId: String = "",
        val defaultVariant: String = "",
        val upgradeTo: MCUpgradeTo?,
)
