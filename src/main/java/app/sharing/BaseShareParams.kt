/*
 * Common data for a share request: the kind of item, its id and lock state, page info, an optional
 * success callback, and optional title and link overrides.
 */
package app.sharing

import app.session.ReferringPageInfo
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import content.model.ShareType

open class BaseShareParams(
    val type: ShareType,
    val id: String?,
    val isLocked: Boolean,
    val subscriptionProperties: ReferringPageInfo,
    val shareSuccessListener: ((Any) -> Unit)? = null,
    val variantLabel: String?,
    val overrideTitle: String? = null,
    val overrideShareLink: String? = null,
    val upgradeTo: MCUpgradeTo?
)
