/*
 * Sends a screen view to analytics after merging user properties with the caller's, adding the
 * previous page as referrer and the current tab. It then stores this screen's page id, name and
 * version, so the next screen view reports them as its referrer.
 */
package app.parcel

import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks a screen view.
 */
suspend fun MCAppAnalytics.screenViewTask(
    category: String?,
    screenName: String,
    properties: ConcurrentHashMap<String, String>?
) {
    // Referrer fields go into the caller's map, so they reach the merged properties only when
    // properties is not null.
    properties?.put("referring_page_id", currentPageId)
    properties?.put("referring_page_name", currentPageName)
    lastTheme?.run {
        properties?.put("referring_page_version", this)
    }

    val modifiedProperties = buildUserProperties(app.util3.CalendarHelper()).apply {
        properties?.forEach { (key, value) -> put(key, value) }
    }

    this@screenViewTask.listener?.getCurrentTab()?.let{
        modifiedProperties.put("tab_id", it.name)
    }

    logger.logLazy({ "ScreenType Name: $screenName; referring page id: $currentPageId; " + describeProperties(modifiedProperties) }, MCAppAnalytics.TAG)
    analytics?.screen(category, screenName, modifiedProperties, null)

    // With null properties or missing keys, the id and name reset to "" and the version to null.
    currentPageId = properties?.get("page_id") ?: ""
    currentPageName = properties?.get("page_name") ?: ""
    lastTheme = properties?.get("page_version")?.toString()
}
