package app.badge

import app.home2.ProductType

/**
 * The badge counts of the tab bar's tabs, keyed by tab; a tab with no count has no key. [type] is
 * the kind number its maker passes (the mobile config passes 3).
 */
class BadgeCount(
    val type: Int,
    val counts: Map<ProductType, Int>
)
