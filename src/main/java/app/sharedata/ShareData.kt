package app.sharedata

import content.model.ShareType

/**
 * What an incoming share (a share link opened in the app) carries to the share modal: the shared
 * content, the code that redeems it, the link it opens, and who shared it from where.
 */
class ShareData(
    /** The share's deep link pattern; the modal's page is the screen type it names. */
    val deepLink: String?,
    val contentId: String,
    val contentTitle: String?,
    val shareType: ShareType,
    /** For a course share: the course id and then the session id. */
    val courseIds: List<String>?,
    /** The code the redeem mutation takes. */
    val code: String,
    /** The link the modal's button opens. */
    val link: String,
    /** A share that only opens its link (nothing to redeem, no login). */
    val isLinkOnly: Boolean,
    val referrerScreen: String?,
    val referrerType: String?,
    val referrerTitle: String?,
    val referrerId: String?,
    /** For a share that needs a login: what the login prompt opens afterwards. */
    val targetType: ShareType?,
    val targetId: String?,
)
