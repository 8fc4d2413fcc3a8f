/*
 * Decides whether a plan should be offered, given the upgrade target and the user's current tier,
 * and logs each decision.
 */
@file:JvmName("MCPlanKt")

package com.daltetia.android.domain.usecase.common

import logging.LoggerHolder as Logging

fun MCPlan.isPlanToBeShownToUser(
    upgradeTo: MCUpgradeTo,
    currentPlanType: MCPlanType,
): Boolean {
    // Stays false for any upgrade target not handled below.
    var isPlan = false
    when (upgradeTo) {
        MCUpgradeTo.PLUS -> {
            isPlan = this.planType == MCPlanType.PLUS && currentPlanType != MCPlanType.PLUS
        }
        MCUpgradeTo.BASICS -> {
            isPlan = this.planType == MCPlanType.BASICS  && currentPlanType != MCPlanType.BASICS
        }
        // A plan shows if its tier differs from the user's; e.g. a BASICS user sees PLUS plans but
        // not BASICS ones.
        MCUpgradeTo.BASICS_OR_PLUS, MCUpgradeTo.NONE -> {
            isPlan = (this.planType == MCPlanType.PLUS && currentPlanType != MCPlanType.PLUS) || (this.planType == MCPlanType.BASICS && currentPlanType != MCPlanType.BASICS)
        }
        else -> { }
    }
    // Logging is skipped while no logger is set.
    Logging.logger?.log("MCPlan", "isPlanToBeShownToUser: $isPlan; upgradeTo: $upgradeTo; plan: $planType")
    return isPlan
}
