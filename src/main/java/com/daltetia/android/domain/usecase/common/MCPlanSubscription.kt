/*
 * Describes a user's subscription: expiry, active and auto-renew state, the store it came through
 * and its plan.
 */
package com.daltetia.android.domain.usecase.common

import java.util.Date

class MCPlanSubscription(
    val id: String = "",
    val expiresAt: Date? = null,
    val active: Boolean = false,
    val autoRenews: Boolean = false,
    val autoRenewsAt: Date? = null,
    val store: MCPaymentStore = MCPaymentStore.UNKNOWN,
    val plan: MCPlan = MCPlan()
)
