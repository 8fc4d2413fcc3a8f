/*
 * Immutable course record holding identity, text, status, owner and contributors, image variants,
 * preview media, per-user data and the session list; only the fields with nullable types may be
 * absent.
 */
package app.graphql.model

import app.input.CourseStatus

/**
 * As a data class, equals, hashCode and copy span all nineteen constructor properties.
 */
data class CourseData (
    val id: String,
    val title: String,
    val description: String,
    val releaseDate: Any?,
    val status: CourseStatus,
    val isNew: Boolean?,
    val label: String?,
    val owner: Owner2?,
    val contributors: List<Contributor5>,
    val previewText: String?,
    val previewTrailer: PreviewTrailer?,
    val cellImageFullWidthQuarterHeight: CellImageFullWidthQuarterHeight2?,
    val cellImageSmallSquare: CellImageSmallSquare2?,
    val posterImageHalfWidthQuarterHeight: PosterImageHalfWidthQuarterHeight?,
    val largeShareImage: LargeShareImage?,
    val sessionsCount: Int?,
    val userData: UserCourseData,
    val coverImage: CoverImage2?,
    val sessions: List<Session>
)
