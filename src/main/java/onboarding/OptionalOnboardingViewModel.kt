/*
 * Tags the screen as the optional onboarding page, marks it ready, and sends analytics events with
 * page fields added.
 */
package onboarding

import androidx.appcompat.widget.u3_2
import app.format.AnalyticsHelper
import app.parcel.PageVersion
import app.parcel.ScreenType
import domain.onboarding.OnboardingSkipChecker
import logging.Logger2
import ui.Analytics2
import ui.AnalyticsEvent
import workflow.WorkflowViewModel
import java.util.concurrent.ConcurrentHashMap

class OptionalOnboardingViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val isOptionalOnboardingUseCase: OnboardingSkipChecker,
) : WorkflowViewModel(logger, analytics) {

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.ONBOARDING_OPTIONAL
        setScreenReady(true)
    }

    override fun setupComponents() {

    }

    fun trackPage(event: AnalyticsEvent) {
        // page_name and page_id come from the ScreenType held in pageInfo.a. page_version is added
        // only when pageInfo.g is non-null, so the map has two or three entries.
        val additionalFields = ConcurrentHashMap<String, String>().apply {
            put("page_name", (pageInfo.a as ScreenType).pageName)
            put("page_id", (pageInfo.a as ScreenType).pageId)
            (pageInfo.g as PageVersion?)?.let { put("page_version", it.version) }
        }

        AnalyticsHelper.sendEvent(analytics, event, additionalFields)
    }

}
