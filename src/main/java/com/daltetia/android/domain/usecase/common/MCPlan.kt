/*
 * Describes one purchasable plan with its tier, price, renewal interval and optional discount;
 * every field has a default.
 */
package com.daltetia.android.domain.usecase.common

class MCPlan(
    val id: String = "",
    val googleAlias: String = "",
    val name: String = "",
    val renewalInterval: MCPlanRenewal = MCPlanRenewal.UNKNOWN,
    val currentPrice: Double? = null,
    val currencyCode: String = "",
    val planType: MCPlanType = MCPlanType.PLUS,
    val discount: MCPlanDiscount? = null,
    val googleDiscountCode: String = "",
)
