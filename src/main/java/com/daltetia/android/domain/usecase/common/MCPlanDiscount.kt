/*
 * Describes a plan discount: label, optional redeem-by date and percentage off.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Date

class MCPlanDiscount(
    val label: String = "",
    val redeemBy: Date? = null,
    val percentOff: Float = 0.0F
)
