/*
 * Names the upgrade tiers and parses them case-insensitively, mapping null, empty and any
 * unrecognised text to BASICS_OR_PLUS.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCUpgradeTo {
    NONE, BASICS, PLUS, BASICS_OR_PLUS;

    companion object {
        fun from(value: String?): MCUpgradeTo {
            return when (value?.uppercase(Locale.getDefault()) ?: "") {
                NONE.name -> NONE
                BASICS.name -> BASICS
                PLUS.name -> PLUS
                else -> BASICS_OR_PLUS
            }
        }
    }
}
