/*
 * Declares a course session whose constructor has a default for every parameter, so Moshi's
 * generated adapter can leave out any key; the id is passed on to MCBaseResult.
 */
package com.daltetia.android.domain.usecase.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class MCCourseSession(
    id: String = "",
    val order: Int = 0,
    val title: String = "",
    val coverImageLarge: MCSignedUrl = MCSignedUrl(),
    val coverImageSmall: MCSignedUrl = MCSignedUrl(),
    val description: String = "",
    val duration: Int = 0,
    val userData: MCCourseSessionUserData = MCCourseSessionUserData(upgradeTo = null),
    val activities: List<MCActivity> = listOf(),
    val course: MCCourse = MCCourse(),
) : MCBaseResult(id)
