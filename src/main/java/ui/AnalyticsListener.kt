package ui

import app.home.PlanType

/** Tells the analytics which bottom tab shows, sent as `tab_id` with each event and screen view. */
interface AnalyticsListener {
    fun getCurrentTab(): PlanType?
}
