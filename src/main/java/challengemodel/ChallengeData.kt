package challengemodel

import app.feed.FeedItem
import com.daltetia.android.domain.usecase.common.MCBundleType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * A challenge as its screen shows it: the bundle's [title], [id], share image, [state], whether the
 * user [joined], its [type], the rows of the list (header first) and the plan that unlocks it.
 */
class ChallengeData(
    val title: String,
    val id: String,
    val shareImage: String,
    val state: ChallengeState,
    val joined: Boolean,
    val type: MCBundleType,
    val items: List<FeedItem>,
    val upgradeTo: MCUpgradeTo?
) {
    /** The entity a share of the challenge names: the challenge bundle itself ([id]). */
    val entityId: String get() = id
}
