package paywall

import androidx.appcompat.widget.u3_2
import app.home.MainViewModel
import app.parcel.ScreenType
import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

/** The paywall screen's view model: its offer and plan cards proceed to the plans. */
class PaywallViewModel(logger: Logger2, analytics: Analytics2) : WorkflowViewModel(logger, analytics) {

    override fun setupComponents() {
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SUBSCRIPTION
        setScreenReady(true)
    }

    /** The user goes on to the plans the host opens; the purchase runs there, nothing is unlocked here. */
    fun proceed() {
        (masterCommListener as MainViewModel?)?.openPaywall(null, null, null)
    }
}
