/*
 * Slimmer course record with identity, title, session count, several cover and cell image
 * variants, owner, contributors and per-user data.
 */
package app.graphql.model

/**
 * Contributors and userData have non-null types, so every instance carries both, though the list
 * may be empty.
 */
data class CourseDataMixedResult (
    val id: String,
    val title: String,
    val sessionsCount: Int?,
    val isNew: Boolean?,
    val label: String?,
    val cellImageFullWidthQuarterHeight: CellImageFullWidthQuarterHeight3?,
    val cellImageSmallSquare: CellImageSmallSquare3?,
    val posterImageHalfWidthQuarterHeight: PosterImageHalfWidthQuarterHeight2?,
    val fullCoverImage: FullCoverImage?,
    val fullCardImage: FullCardImage?,
    val mediumCoverImage: MediumCoverImage?,
    val smallSquareCoverImage: SmallSquareCoverImage?,
    val owner: OwnerProducerData?,
    val contributors: List<Contributor5>,
    val userData: CourseUserHolder2
)
