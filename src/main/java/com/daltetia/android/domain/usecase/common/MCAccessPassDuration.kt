/*
 * Lists the access pass lengths, and from turns a string into one of them, falling back to
 * UNKNOWN.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCAccessPassDuration {
    DAY_10,
    DAY_14,
    DAY_30,
    MONTH_3,
    MONTH_6,
    YEAR_1,
    LIFETIME,
    CUSTOM,
    UNKNOWN;

    companion object {
        fun from(value: String?): MCAccessPassDuration {
            return try {
                // Matching ignores case because the input is uppercased first, so "day_30" gives
                // DAY_30. A null input becomes "", which matches no constant, so from returns
                // UNKNOWN.
                enumValueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
