package com.daltetia.android.domain.usecase.common

import logging.Logger2 as Logger
import logging.Logger2 as AppLogger
import logging.LoggerHolder as Logging
import java.util.Locale

enum class MCBundleType {
    TEACHER_BUNDLE, DAILY_CHALLENGE,
    EVERGREEN_CHALLENGE, PLAYLIST,
    PODCAST, SERIES, UNKNOWN;

    companion object {
        private const val TAG = "MCBundleType"

        /**
         * Null input becomes the empty string, which valueOf rejects, so null and unmatched text
         * both give UNKNOWN. Matching ignores case.
         */
        fun from(value: String?): MCBundleType {
            var type = UNKNOWN

            try {
                type = MCBundleType.valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                // Logging is optional: the shared logger may not be installed yet
                val logger: Logger? = Logging.logger
                if (logger != null) {
                    (logger as AppLogger).d(TAG, "IllegalArgumentException while parsing type string: ", e)
                }
            }

            return type
        }
    }
}
