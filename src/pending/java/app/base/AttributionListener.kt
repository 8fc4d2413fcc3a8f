/*
 * Receives AppsFlyer attribution callbacks through the Segment integration and logs each one;
 * failures are only logged. App-open attribution data is stored on the app's MCAppAnalytics, which
 * then runs handleAttribution. Conversion data is stored there too, tagged with appsFlyerId, and
 * handed to each registered conversion listener, which turns it into a Campaign and may save it.
 */
package app.base

import com.daltetia.android.base.MCApplication
import com.segment.analytics.android.integrations.appsflyer.AppsflyerIntegration
import app.campaign.Campaign
import app.home.MainViewModel
import app.logcat.AppLogger
import app.parcel.AttributionEvent
import app.parcel.MCAppAnalytics
import app.tracking.CampaignTracker
import app.util.Extensions

private const val TAG = "MCApplication"

class AttributionListener(private val app: MCApplication): AppsflyerIntegration.ExternalAppsFlyerConversionListener {

    /**
     * A null map is only logged; the stored attribution data and handleAttribution are left alone.
     */
    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
        (app.logger as AppLogger).logEvent(AttributionEvent(2, p0), TAG)
        if (p0 != null) {
            val analytics = app.appAnalytics as MCAppAnalytics
            analytics.appOpenAttributionData = p0
            (analytics.logger as AppLogger).logEvent(AttributionEvent(0, p0), MCAppAnalytics.TAG)
            analytics.handleAttribution()
        }
    }

    override fun onAttributionFailure(p0: String?) {
        (app.logger as AppLogger).log(TAG, "onAttributionFailure: $p0")
    }

    override fun onConversionDataFail(p0: String?) {
        (app.logger as AppLogger).log(TAG, "onConversionDataFail: $p0")
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        (app.logger as AppLogger).logEvent(AttributionEvent(3, conversionData), TAG)
        if (conversionData != null) {
            // Writes into the caller's map, putting the appsFlyerId object itself under temp_af_id
            // before the map is stored.
            conversionData.put("temp_af_id", (app.appAnalytics as MCAppAnalytics).appsFlyerId)

            val analytics = app.appAnalytics as MCAppAnalytics
            analytics.conversionData = conversionData
            (analytics.logger as AppLogger).logEvent(AttributionEvent(1, conversionData), MCAppAnalytics.TAG)
            val listeners = analytics.conversionListeners
            if (listeners.isNotEmpty() && analytics.conversionData.isNotEmpty()) {
                for (listener in listeners) {
                    val data = analytics.conversionData
                    // Each listener must be a MainViewModel; any other type makes this cast throw.
                    val viewModel = listener as MainViewModel
                    (viewModel.logger as AppLogger).log(viewModel.TAG, "onConversionDataSuccessReceived: $data")
                    val tracker = viewModel.campaignTracker as CampaignTracker
                    val campaign = Campaign()

                    // utm parameters first, then the AppsFlyer equivalents
                    val campaignValue = data["utm_campaign"] ?: data["c"] ?: data["campaign"]
                    campaign.name = Extensions.normalize(campaignValue?.toString() ?: "")
                    val contentValue = data["utm_content"] ?: data["af_adset"] ?: data["adset"]
                    campaign.content = Extensions.normalize(contentValue?.toString() ?: "")
                    val mediumValue = data["utm_medium"] ?: data["af_channel"]
                    campaign.medium = Extensions.normalize(mediumValue?.toString() ?: "")
                    val sourceValue = data["utm_source"] ?: data["pid"] ?: data["media_source"]
                    campaign.source = Extensions.normalize(sourceValue?.toString() ?: "")
                    val termValue = data["utm_term"] ?: data["af_keywords"]
                    campaign.term = Extensions.normalize(termValue?.toString() ?: "")

                    // A campaign is saved only when its name or source is non-empty after
                    // normalizing; content, medium and term alone do not count.
                    if (campaign.name.isNotEmpty() || campaign.source.isNotEmpty()) {
                        tracker.campaignStore.save(campaign)
                    }
                    if (tracker.debugCampaignData) {
                        Extensions.logData(tracker.analyticsLogger, "CAMPAIGN DATA TEST - prod", data, 4)
                    }
                }
                // Cleared only after the loop, so every listener reads the full map; with no
                // listeners, the data stays stored.
                analytics.conversionData.clear()
            }
        }
    }
}
