package app.fragment

import app.deeplink.Destination
import app.deeplink.UpgradeAction
import app.home.MainViewModel
import app.parcel.ParcelableProgram
import app.session.ReferringPageInfo
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import java.util.ArrayDeque

object FragmentUtils {

    /**
     * Shows the upgrade screen on [host] as its next step, for the program [upgradeInfo], offering
     * [upgradeTo] (null: the plan the screen offers by default); [referringPageInfo] is the page
     * and content the user came from.
     */
    fun showUpgrade(
        host: MainViewModel,
        referringPageInfo: ReferringPageInfo,
        upgradeInfo: ParcelableProgram,
        upgradeTo: MCUpgradeTo?,
    ) = host.openSteps(ArrayDeque<Destination>().apply { add(UpgradeAction(referringPageInfo, upgradeInfo, upgradeTo)) })
}
