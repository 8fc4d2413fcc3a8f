package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCAnnouncementPriority {
    HIGH,
    LOW;

    companion object {
        /**
         * Matching ignores case independently of the device locale. Null, empty or unknown names fall back
         * to LOW.
         */
        fun from(value: String?): MCAnnouncementPriority {
            return try {
                valueOf(value?.uppercase(Locale.ROOT).orEmpty())
            } catch (e: IllegalArgumentException) {
                LOW
            }
        }
    }
}
