package app.share2

import content.model.ShareType

/**
 * Every field has a default, so any subset can be given. Unset text is empty and unset optional
 * fields are null.
 */
class Coupon(
    val name: String = "",
    val shareImageUrl: String = "",
    val redeemCode: String = "",
    val type: ShareType = ShareType.UNKNOWN,
    val secondaryType: ShareType? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val iconUrl: String? = null,
    val badgeText: String? = null,
    val tagline: String? = null,
    val deepLink: String = "",
    val title: String = "",
    val description: String = "",
    val id: String = "",
    val items: List<Any>? = null,
    val enabled: Boolean = false,
    val footnote: String? = null
) {
    /**
     * The share prompt's coupon under the names its makers use (the challenge joined): the entity
     * shared is [id], the share's level and content type are [type] and [secondaryType], the
     * screen it opens is [subtitle], and the recommended referring page, raw value, item and
     * collection, and the tracking source, are kept in the fields the stored form keeps them in
     * (imageUrl, iconUrl, badgeText, tagline, footnote: LShareIncomingMapper).
     */
    constructor(
        entityId: String,
        level: ShareType,
        contentType: ShareType?,
        targetScreen: String?,
        recommendedReferringPage: String?,
        recommendedReferringRawValue: String?,
        recommendedReferringItemId: String?,
        referringCollectionId: String?,
        title: String,
        desc: String,
        trackingSource: String?
    ) : this(
        id = entityId, type = level, secondaryType = contentType, subtitle = targetScreen,
        imageUrl = recommendedReferringPage, iconUrl = recommendedReferringRawValue,
        badgeText = recommendedReferringItemId, tagline = referringCollectionId,
        title = title, description = desc, footnote = trackingSource
    )
}
