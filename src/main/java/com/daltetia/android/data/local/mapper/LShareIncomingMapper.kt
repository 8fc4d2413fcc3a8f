/*
 * Converts a deeplink coupon to its cached LShareIncoming form and back, copying each field under
 * its own name or its mirrored one; a null argument returns null in both directions. Share types
 * are stored as enum names and read back through ShareType.from.
 */
package com.daltetia.android.data.local.mapper

import com.daltetia.android.data.local.model.LShareIncoming
import content.model.ShareType
import app.share2.Coupon as DeeplinkCoupon

/**
 * Several cached fields hold a differently named coupon field, such as imageUrl stored as
 * referringPage. Both directions must stay mirrored or values come back in the wrong place.
 */
class LShareIncomingMapper : LMapper<LShareIncoming?, DeeplinkCoupon?> {
    /**
     * type is stored as its enum name, so BUNDLE becomes "BUNDLE", and a null secondaryType stores
     * a null outGoingType.
     */
    override fun fromDomain(domain: DeeplinkCoupon?): LShareIncoming? {
        return domain?.run {
            LShareIncoming(
                name, shareImageUrl, redeemCode,
                type = type.name, title, id = id,
                additionalData = items as List<String>?, outGoingType = secondaryType?.name,
                outGoingId = subtitle, deepLink = deepLink,
                referringPage = imageUrl,
                referringContentType = iconUrl,
                referringContentID = badgeText,
                referringCollectionID = tagline,
                screenId = footnote
            )
        }
    }

    /**
     * ShareType.from matches names in any case and maps a null or unmatched name to UNKNOWN, so a
     * stored null outGoingType comes back as secondaryType UNKNOWN, not null.
     */
    override fun toDomain(data: LShareIncoming?): DeeplinkCoupon? {
        return data?.run {
            DeeplinkCoupon(
                name, shareImageUrl, redeemCode, ShareType.from(type),
                id = id, items = additionalData, secondaryType = ShareType.from(outGoingType),
                subtitle = outGoingId, deepLink = deepLink,
                imageUrl = referringPage,
                iconUrl = referringContentType,
                badgeText = referringContentID,
                tagline = referringCollectionID,
                title = title,
                footnote = screenId
            )
        }
    }
}
