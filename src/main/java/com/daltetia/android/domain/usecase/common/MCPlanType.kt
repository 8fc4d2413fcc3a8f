/*
 * Plan tiers, each tied to a string code; from matches a code exactly, so a differently cased code
 * or null gives UNKNOWN.
 */
package com.daltetia.android.domain.usecase.common

enum class MCPlanType(val code: String) {
    BASICS("mcom-basics"),
    PLUS("mcom-plus"),
    UNKNOWN("unknown");

    companion object {
        fun from(value: String?): MCPlanType {
            return try {
                when (value) {
                    "mcom-plus" -> PLUS
                    "mcom-basics" -> BASICS
                    else -> UNKNOWN
                }
            } catch (_: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
