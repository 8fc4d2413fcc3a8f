/*
 * Fetches the session's subscription when view tracking starts. It posts the result as a one-off
 * event for the fragment, mapped to plan details with the original error kept. Once showValue's
 * callback has set loaded, later starts skip the fetch, while a failed fetch runs again on the
 * next start. The host loader is shown before subscribing and hidden in the callback, and
 * onCleared disposes the use case.
 */
package app.subscription

import androidx.appcompat.widget.u3_2
import app.base.SingleLiveEvent
import workflow.WorkflowViewModel
import ui.Analytics2 as Analytics
import app.parcel.ScreenType
import logging.Logger2
import app.navigation.Navigator
import app.result.MCResult
import app.result.showValue
import app.usecase.subscribe
import app.plan.SessionUseCase
import app.wrap.StringResources
import app.mapper.UiModelMapperFactory
import subscription.PlanDetails

class SubscriptionInfoViewModel(logger: Logger2, analytics: Analytics,
                                private val uiModelMapperFactory: UiModelMapperFactory,
                                private val sessionUseCase: SessionUseCase,
                                val stringResources: StringResources) : WorkflowViewModel(logger, analytics) {
    val subscriptionInfo = SingleLiveEvent<MCResult>()
    var loaded = false
    override fun isViewStarted() = viewStarted

    override fun startViewTracking() {
        super.startViewTracking()
        if (!loaded) {
            (masterCommListener as Navigator?)?.setLoading(true, null)
            sessionUseCase.subscribe({
                // The session's subscription goes to the screen as its plan details; the loader hides either way.
                (masterCommListener as Navigator?)?.setLoading(false, null)
                // The event is posted whatever the outcome, so the fragment sees failures too
                // before loaded is decided.
                subscriptionInfo.postValue(MCResult(uiModelMapperFactory.create(null, PlanDetails::class.java).fromDomain(it).data, (it as MCResult).error))
                (it as MCResult).showValue({
                    loaded = true
                })
            }, null)
        }
    }

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.SUBSCRIPTION
        setScreenReady(true)
    }

    /**
     * Empty because loading is driven by startViewTracking, not by setup.
     */
    override fun setupComponents() {
    }

    override fun onCleared() {
        sessionUseCase.dispose()
        super.onCleared()
    }
}
