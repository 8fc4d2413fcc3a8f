/*
 * Lists the kinds of mixed result. from maps a string to a constant by upper-casing it in the root
 * locale and returns UNKNOWN when no constant matches.
 */
package com.daltetia.android.domain.usecase.common

import logging.LoggerHolder as AppLog

import logging.Logger2 as DefaultLogger

import java.util.Locale

enum class MCMixedResultType {
    MOMENT,
    DAILY_MOMENT,
    TALK,
    GUIDED,
    COURSE,
    MIXED_SINGLE,
    MIXED,
    MIXED_SERIES,
    SERIES,
    BUNDLE,
    TOPIC,
    FEATURE,
    SOUND,
    MUSIC,
    ROUTINE,
    PRODUCER,
    QUICK_LINK,
    PLAYLIST,
    EPISODE,
    POSTER,
    MASTERCLASS,
    GRATITUDE,
    BREATHWORK,
    PODCAST,
    UNKNOWN;

    companion object {

        private const val TAG = "MCMixedResultType"

        /**
         * Matching ignores case, so "talk" and "Talk" both give TALK; a null or unmatched string
         * ends in UNKNOWN rather than an exception.
         */
        fun from(value: String?): MCMixedResultType =
            try {
                valueOf(value?.uppercase(Locale.ROOT).orEmpty())
            }
            catch (e: IllegalArgumentException) {
                // The failure is logged only when a global logger is set, and that logger is cast
                // to DefaultLogger; otherwise the fallback happens silently.
                val logger = AppLog.logger
                if (logger != null) {
                    (logger as DefaultLogger).d(TAG, "IllegalArgumentException while parsing type string: ", e)
                }
                UNKNOWN
            }
    }
}
