package app.sharing

import app.render.MediaSource
import app.session.ReferringPageInfo
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import content.model.ShareType

/**
 * What the full player hands its host to share the media playing: the share of a single (or the
 * type the media is), with the place it was started from and the cover image the share shows.
 */
class MediaShareParams(
    type: ShareType,
    id: String,
    isLocked: Boolean,
    subscriptionProperties: ReferringPageInfo,
    val source: MediaSource?,
    val imageUrl: String,
    upgradeTo: MCUpgradeTo?
) : BaseShareParams(
    type = type, id = id, isLocked = isLocked, subscriptionProperties = subscriptionProperties,
    variantLabel = null, upgradeTo = upgradeTo
)
