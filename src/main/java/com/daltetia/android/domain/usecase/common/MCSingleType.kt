/*
 * Enumerates single types. from uppercases its input with the root locale to match a constant, so
 * null, empty or unmatched strings become UNKNOWN.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCSingleType {
    MOMENT,
    MEDITATION,
    TALK,
    GUIDED,
    SOUND,
    SOUNDSCAPE,
    MUSIC,
    ROUTINE,
    DAILY_WISDOM,
    EPISODE,
    ARTICLE,
    SPECIAL,
    UNKNOWN,
    ;

    companion object {
        fun from(value: String?): MCSingleType =
            try {
                valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
    }
}
