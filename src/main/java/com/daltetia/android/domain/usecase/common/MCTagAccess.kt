package com.daltetia.android.domain.usecase.common

import logging.LoggerHolder as Diagnostics
import logging.Logger2 as AppLogger
import java.util.Locale

enum class MCTagAccess {
    /**
     * User has access to the activity under this tag.
     */
    UNLOCKED,
    /**
     * User does not have access to the activity under this tag.
     */
    LOCKED,
    REDEEMED,
    EXPIRED,
    /**
     * Returned by from() for any value that matches no constant.
     */
    UNKNOWN;

    companion object {
        private const val TAG = "MCTagAccess"

        /**
         * Uppercases before matching; null becomes an empty string, which valueOf rejects, so null
         * and unmatched input log and return UNKNOWN instead of throwing.
         */
        fun from(value: String?): MCTagAccess {
            return try {
                MCTagAccess.valueOf(value?.uppercase(Locale.ROOT).orEmpty())
            } catch (e: IllegalArgumentException) {
                (Diagnostics.logger as AppLogger?)?.d(TAG, "IllegalArgumentException while parsing type string: ", e)
                MCTagAccess.UNKNOWN
            }
        }
    }
}
