package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCActivityLayout {
    SLIDE,
    PLAYER,
    UNKNOWN;

    companion object {
        /**
         * Null, empty or unlisted layout names become UNKNOWN, matching the MCActivity default.
         */
        fun from(value: String?): MCActivityLayout {
            return try {
                enumValueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
