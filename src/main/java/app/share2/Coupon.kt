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
)
