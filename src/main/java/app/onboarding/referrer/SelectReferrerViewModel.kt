/*
 * Holds the referrer selection that SelectReferrerFragment observes. setupComponents resets it to
 * null, so each setup starts with nothing selected. populatePageInfo tags the screen as
 * ONBOARDING_REFERRER and marks it ready.
 */
package app.onboarding.referrer

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import app.parcel.ScreenType
import app.wrap.StringResources
import logging.Logger2
import ui.Analytics2
import workflow.WorkflowViewModel

@Suppress("SpellCheckingInspection")
class SelectReferrerViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val stringResources: StringResources
) : WorkflowViewModel(logger, analytics) {

    val selectedReferrer = MutableLiveData<Any?>()

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_REFERRER
        setScreenReady(true)
    }

    override fun setupComponents() {
        val masterCommListener = masterCommListener
        selectedReferrer.value = null
    }
}
