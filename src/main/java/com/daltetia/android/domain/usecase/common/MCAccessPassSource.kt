/*
 * Lists the ways an access pass can be obtained, and from turns a string into one of them,
 * defaulting to UNKNOWN.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCAccessPassSource {
    ACCESS_PASS,
    NONE,
    GIFT_CARD,
    BOGO,
    GUEST_PASS,
    TEAM_PASS,
    TEAM_ACCESS,
    SUPPORT,
    GROUP_PASS,
    GROUP_ACCESS,
    UNKNOWN;

    companion object {
        fun from(value: String?): MCAccessPassSource {
            return try {
                // The input is uppercased, so "gift_card" gives GIFT_CARD. A null input becomes
                // "", and valueOf throws for it, so UNKNOWN is returned, as for any unlisted name.
                valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
