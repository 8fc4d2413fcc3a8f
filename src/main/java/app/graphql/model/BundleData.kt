package app.graphql.model

import app.input.BundleType

/**
 * Only id, bundleType, title, description, collections and userData are required. startsAt and
 * endsAt stay untyped.
 */
data class BundleData(
    val id: String,
    /**
    The type of bundle it is
     */
    val bundleType: BundleType,
    val title: String,
    val isNew: Boolean?,
    val tags: List<String>,
    val subtitle: String?,
    val description: String,
    val sessionsCount: Int?,
    val deepLink: String?,
    val label: String?,
    val curatorId: String?,
    val webLinks: List<WebLink>?,
    val curator: Curator?,
    val cellImage: CellImageData?,
    val cellImageFullWidthQuarterHeight: CellImageFullWidthQuarterHeight?,
    val cellImageSmallSquare: TaggedItem?,
    val posterImageHalfWidthQuarterHeight: PosterImageHalfWidthQuarterHeight3?,
    val coverImageFullWidthHalfHeight: CoverImageFullWidthHalfHeight?,
    val fullCardImage: FullCardImage2?,
    val coverImageFullWidth: CoverImageFullWidth2?,
    val shareImageFullWidthRatioHeight: ShareImageFullWidthRatioHeight?,
    val shareImageFullWidth: ShareImageFullWidth?,
    val introVideoId: String?,
    val introVideo: IntroVideoData?,
    val startsAt: Any?,
    val endsAt: Any?,
    val collections: List<Collection2>,
    val userData: BundleUserData,
)
