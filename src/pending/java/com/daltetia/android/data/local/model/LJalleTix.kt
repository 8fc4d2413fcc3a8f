package com.daltetia.android.data.local.model

import pg.b_2

/**
 * Cached form of DeeplinkCoupon. The referring fields and screenId hold the coupon's imageUrl,
 * iconUrl, badgeText, tagline and footnote, in that order.
 */
class LJalleTix(
    @b_2("name") val name: String = "",
    @b_2("shareImageUrl") val shareImageUrl: String = "",
    @b_2("redeemCode") val redeemCode: String = "",
    @b_2("type") val type: String = "",
    @b_2("title") val title: String = "",
    @b_2("id") val id: String = "",
    @b_2("additionalData") val additionalData: List<String>? = null,
    @b_2("outGoingType") val outGoingType: String? = null,
    @b_2("outGoingId") val outGoingId: String? = null,
    @b_2("deepLink") val deepLink: String = "",
    @b_2("referringPage") var referringPage: String? = null,
    @b_2("referringContentType") var referringContentType: String? = null,
    @b_2("referringContentID") var referringContentID: String? = null,
    @b_2("referringCollectionID") var referringCollectionID: String? = null,
    @b_2("screenId") var screenId: String? = null
)
