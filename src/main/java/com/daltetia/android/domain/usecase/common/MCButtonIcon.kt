/*
 * Two button icons; from uppercases input with the default locale and returns null for null or
 * unrecognized text.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCButtonIcon {
    SHARE, MORE;

    companion object {
        fun from(value: String?): MCButtonIcon? {

            return try {
                MCButtonIcon.valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
