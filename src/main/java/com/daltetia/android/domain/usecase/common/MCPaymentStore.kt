/*
 * Maps a store name string to a payment-store constant, ignoring case under the default locale;
 * null or unmatched input yields UNKNOWN.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCPaymentStore {
    APPLE,
    STRIPE,
    PLAY,
    TEST,
    UNKNOWN;

    companion object {
        fun from(value: String?): MCPaymentStore {
            return try {
                valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (_: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }

}
