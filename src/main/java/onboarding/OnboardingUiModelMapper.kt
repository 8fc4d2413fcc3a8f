/*
 * Turns a banner's content into the generic onboarding screen's model, copying its fields one to
 * one; the screen's empty state is built with no banner data.
 */
package onboarding

import app.mapper.BaseMapper
import app.state.EmptyUiState
import app.wrap.StringResources
import banner.BannerContent

/** Maps the onboarding ending banner onto what the generic onboarding screen shows. */
class OnboardingUiModelMapper(stringResources: StringResources) :
    BaseMapper<BannerContent, OnboardingUiModel>(stringResources) {

    /**
     * The banner's description becomes the subtitle, its pill the caption and its dismiss text the
     * footer.
     */
    override fun map(domainModel: BannerContent): OnboardingUiModel = OnboardingUiModel(
        id = domainModel.id,
        title = domainModel.title,
        subtitle = domainModel.description,
        caption = domainModel.pill,
        iconUrl = domainModel.image.url,
        buttonText = domainModel.ctaText,
        actionMessage = domainModel.ctaUrl,
        footer = domainModel.dismissText,
    )

    override fun emptyState(): EmptyUiState = EmptyUiState()
}
