/*
 * Share parameters for a quote: never locked, with empty page info and no variant or upgrade, plus
 * a preview URL.
 */
package app.sharing

import app.session.ReferringPageInfo
import content.model.ShareType

class QuoteShareParams(
    id: String?,
    val sharePreviewUrl: String,
    shareSuccessListener: ((Any) -> Unit)?
) : BaseShareParams(
    type = ShareType.QUOTE, id = id, isLocked = false, subscriptionProperties = ReferringPageInfo("", "", "", ""),
    shareSuccessListener = shareSuccessListener, variantLabel = null, upgradeTo = null
)
