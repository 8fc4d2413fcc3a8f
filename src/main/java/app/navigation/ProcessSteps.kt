package app.navigation

import app.deeplink.Destination
import app.deeplink.NavEvents
import java.util.ArrayDeque

/**
 * Hands the host the destinations a deep link resolved to, in the order they open: the root
 * first (`MainTab.LIBRARY`), then the tab, the screen and, where queued, the upgrade.
 */
fun NavEvents.processSteps(steps: ArrayDeque<Destination>) {
    openSteps(steps)
}
