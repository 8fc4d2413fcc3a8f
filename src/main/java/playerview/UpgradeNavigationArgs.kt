package playerview

import app.items2.ContentType
import app.render.MediaSource
import app.session.ReferringPageInfo
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * What the player hands its host to open the upgrade screen (`navigateToUpgrade`): the content
 * that asked for it, whether it is locked, the page it was opened from and the plan to offer.
 */
data class UpgradeNavigationArgs(
    val contentType: ContentType,
    val contentId: String,
    val isLocked: Boolean,
    val referringPageInfo: ReferringPageInfo,
    val source: MediaSource?,
    val variantLabel: String,
    val extra: String?,
    val upgradeTo: MCUpgradeTo? = null
)
