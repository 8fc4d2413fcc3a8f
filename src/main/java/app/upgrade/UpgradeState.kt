package app.upgrade

import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCPlanType
import com.daltetia.android.domain.usecase.common.MCUpgradeTo

/**
 * What the paywall offers: the tier it opens for ([upgradeTo]), the one the link asked for
 * ([requestedUpgradeTo]), whether the user upgrades a plan they hold, their plan, and the store's
 * products for the plans.
 */
class UpgradeState(
    val upgradeTo: MCUpgradeTo?,
    val requestedUpgradeTo: MCUpgradeTo?,
    val isUpgrade: Boolean?,
    val planType: MCPlanType?,
    val productDetails: List<ProductDetails>?,
)
