/*
 * Lists the contributor roles and gives a lenient parser that turns any unrecognised text into
 * UNKNOWN.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Locale

enum class MCContributorType {
    DEFAULT,
    INTERVIEWER,
    INTERVIEWEE,
    UNKNOWN;

    companion object {
        fun from(value: String?): MCContributorType = try {
            // Matching ignores case through Locale.ROOT, so "interviewer" gives INTERVIEWER, and
            // null also ends in UNKNOWN through the catch.
            valueOf(value?.uppercase(Locale.ROOT) ?: "")
        } catch (ex: IllegalArgumentException) {
            UNKNOWN
        }
    }
}
