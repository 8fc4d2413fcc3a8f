package app.deeplink

import app.session.ReferringPageInfo
import app.parcel.LockState
import app.parcel.NormalProgram
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * Every argument has a default, so UpgradeAction() means NormalProgram with no source or target.
 */
class UpgradeAction(
  val source: ReferringPageInfo? = null,
  val version: LockState = NormalProgram,
  val upgradeTo: MCUpgradeTo? = null,
) : FeatureCardItem()
