/*
 * Copies each received campaign's name, content, medium, source and term into a Segment campaign
 * and sets it on the tracker's analytics context, after logging the campaign.
 */
package app.parcel

import app.attribution.Campaign

class CampaignAttributor(
    private val tracker: MCAppAnalytics
) : (Campaign) -> Unit {

    override fun invoke(campaign: Campaign) {
        tracker.logger.log(app.callbacks.TaggedAction(campaign, 20), MCAppAnalytics.TAG)
        val segmentCampaign = com.segment.analytics.AnalyticsContext.Campaign()
            .putName(campaign.name)
            .putContent(campaign.content)
            .putMedium(campaign.medium)
            .putSource(campaign.source)
            .putTerm(campaign.term)
        tracker.analytics.analyticsContext.putCampaign(segmentCampaign)
    }
}
