/*
 * Every field has a default, so UpgradeAction() gives a null source, the NORMAL program and a null
 * upgradeTo.
 */
package app.deeplink

import app.session.ReferringPageInfo
import app.parcel.ParcelableProgram
import app.parcel.NormalProgram
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

class UpgradeAction(
  val source: ReferringPageInfo? = null,
  val version: ParcelableProgram = NormalProgram.NORMAL,
  val upgradeTo: MCUpgradeTo? = null,
) : Destination()
