/*
 * Parses a renewal interval name ignoring case under the default locale; null or unmatched input
 * returns the caller's default, or UNKNOWN without one.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCPlanRenewal {
    MONTH,
    YEAR,
    NEVER,
    UNKNOWN;

    companion object {
        fun from(value: String?, default: MCPlanRenewal? = null): MCPlanRenewal {
            return try {
                valueOf(value?.uppercase(Locale.getDefault()) ?: "")
            } catch (_: IllegalArgumentException) {
                default ?: UNKNOWN
            }
        }
    }
}
