/*
 * Player actions parsed from strings, ignoring case under the root locale so device language has
 * no effect; unmatched input gives UNKNOWN.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCPlayerAction {
    SHARE,
    FAVOURITE,
    AMBIENCE,
    TIMER,
    UNKNOWN;

    companion object {
        fun from(value: String?): MCPlayerAction {
            return try {
                valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (_: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
