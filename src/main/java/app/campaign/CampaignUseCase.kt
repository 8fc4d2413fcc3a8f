/*
 * Turns a Campaign's five UTM fields into one header map and applies it twice: to the network
 * manager reached through the remote repository, then to the additional headers kept in
 * preferences. Only after both updates is the campaign emitted to the subject.
 */
package app.campaign

import app.fetch.RemoteRepository as RemoteApiRepository
import app.store.AppPreferences
import app.store.RemoteRepository
import attribution.Campaign
import logging.Logger2
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CampaignUseCase(
  private val remoteRepository: RemoteRepository,
  private val localRepository: AppPreferences,
  private val logger: Logger2
) {

    /**
     * A BehaviorSubject keeps only the latest campaign sent through updateCampaignHeaders; nothing
     * in this class subscribes to it.
     */
    private val campaignTracker = BehaviorSubject.create<Campaign>()

    fun updateCampaignHeaders(campaign: Campaign) {
        logger.log("CampaignUseCase", "updateCampaignHeaders: $campaign")

        val campaignHeaders = mapOf(
                "utm_campaign" to campaign.utmCampaign,
                "utm_content" to campaign.utmContent,
                "utm_medium" to campaign.utmMedium,
                "utm_source" to campaign.utmSource,
                "utm_term" to campaign.utmTerm
        )

        (remoteRepository as RemoteApiRepository).networkManager.updateHeaders(campaignHeaders)
        localRepository.updateAdditionalHeaders(campaignHeaders)
        campaignTracker.onNext(campaign)
    }

    /** Drops the tracked campaign: its headers are removed (an empty value removes a header). */
    fun clear() = updateCampaignHeaders(Campaign())
}
