/*
 * Models a course as Moshi reads it through a generated adapter. @Keep stops code shrinking from
 * removing it.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every parameter has a default, so missing JSON keys fall back to it; id is not a property here
 * and is only passed on to MCBaseResult.
 */
@JsonClass(generateAdapter = true)
@Keep
class MCCourse(
    id: String = "",
    val title: String = "",
    val description: String = "",
    val releaseDate: Date? = null,
    val status: MCCourseStatus = MCCourseStatus.UNKNOWN,
    val owner: MCProducer = MCProducer(),
    val contributors: List<MCContributor> = emptyList(),
    val previewText: String = "",
    val largeShareImage: MCSignedUrl = MCSignedUrl(),
    val sessionsCount: Int = 0,
    val userData: MCCourseUserData = MCCourseUserData(),
    val coverImage: MCSignedUrl = MCSignedUrl(),
    val sessions: List<MCCourseSession> = emptyList(),
    val cellImage: MCSignedUrl = MCSignedUrl(),
    val cardImage: MCSignedUrl = MCSignedUrl(),
    val posterImage: MCSignedUrl = MCSignedUrl(),
    val isNew: Boolean = false,
    val label: String? = null
) : MCBaseResult(id = id)
