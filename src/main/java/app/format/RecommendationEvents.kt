package app.format

import ui.Analytics2

/**
 * A tap on a recommended item: tracked as the tap of the element [elementId] showing [title] on
 * the page [pageId] (an unknown page: empty), as [AnalyticsHelper.trackPageEvent] tracks taps.
 */
fun Analytics2.trackRecommendationSelected(pageId: String?, title: String, elementId: String) =
    AnalyticsHelper.trackPageEvent(this, pageId, title, elementId)
