package app.home

import androidx.appcompat.widget.u3_2
import app.base.BaseViewModel
import logging.Logger2
import ui.Analytics2

/**
 * The home activity's host view model: the screens it shows take it as their master listener and
 * call back into it. `HomeScreenFactory` builds it; its other constructor dependencies join as the
 * members that use them come into the build.
 */
class MainViewModel(
    logger: Logger2,
    analytics: Analytics2,
) : BaseViewModel(logger, analytics) {

    /**
     * The bottom tab that is showing, or null before a tab is selected. The theme follows it: the
     * sleep tab shows the sleepy theme.
     */
    var currentTabItem: PlanType? = null

    /** The host is no page of its own; each screen it shows reports its own page. */
    override fun populatePageInfo(page: u3_2) = Unit
}
