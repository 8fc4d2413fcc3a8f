/*
 * Maps a bundle-access redemption response to MCBundleUserData. The lock state and optional
 * upgrade target are converted from raw enum strings, and the free-access end date is parsed.
 */
package api.handler

import app.graphql.RedeemBundleAccessData
import app.reporting.CrashReporter
import app.format.AnalyticsHelper.parseDate
import com.daltetia.android.domain.usecase.common.MCBundleUserData
import com.daltetia.android.domain.usecase.common.MCTagAccess
import com.daltetia.android.domain.usecase.common.MCUpgradeTo
import data.model.OperationData

class UserDataMapper(errorReporting: CrashReporter) : ResponseMapper2(errorReporting) {
    override fun mapDataModel(dataModel: OperationData): Any {
        val redeemBundleAccess = (dataModel as RedeemBundleAccessData).redeemBundleAccess
        val upgradeTo = redeemBundleAccess.upgradeTo
        return MCBundleUserData(
            locked = MCTagAccess.from(redeemBundleAccess.locked.rawValue),
            freeAccessEndsAt = parseDate(redeemBundleAccess.freeAccessEndsAt.toString()),
            upgradeTo = MCUpgradeTo.from(upgradeTo?.rawValue)
        )
    }
}
