/*
 * Names the states a course may have, including an UNKNOWN value.
 */
package com.daltetia.android.domain.usecase.common

enum class MCCourseStatus {
    DRAFT,
    PREVIEW,
    LIVE,
    UNKNOWN
}
