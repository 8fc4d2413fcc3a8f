package app.mapper

import app.bundle.mapper.BundleUiMapper
import app.course.items.CollectionMetadataHolder
import app.course.items.UpgradeOffer
import app.feed.FeedSection
import app.feed.items.WelcomeNoDailyItem
import app.items2.BundleMapperParams
import app.items2.FeedClickState
import app.items2.History
import app.items2.ItemList
import app.items2.ViewModelKt
import app.following.FollowingTopics
import app.items2.BillingProductItem
import app.items2.CollectionRequest
import app.items2.UIOBTopicItem
import app.items3.BannerItem
import app.mapper2.ModelMapper
import app.mapping.ContentMapper as MixedContentMapper
import app.mapping.DomainToUiMapper
import app.model3.Playback
import app.model3.Quote
import app.pricing.TieredPricingState
import app.ui.model.ContentSection
import app.upgrade.UpgradeState
import com.android.billingclient.api.ProductDetails
import com.daltetia.android.domain.usecase.common.MCTopic
import app.model2.UpgradeDetails
import app.playlist2.PlaylistHeader
import app.podcast2.PodcastSummary
import bundlemodel.BundleHeader
import challenge.ui.ChallengeMapper
import challengemodel.ChallengeData
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCPlanType
import app.mapping.TagFeedMapper
import app.plan.SessionUseCase
import app.share.ShareContent
import singledetail.SingleDetailUi
import app.ui.mapper.ContentActionMapper
import app.wrap.ContextHolder
import app.wrap.StringResources
import coursesession.CourseSessionMapper
import coursesession.CourseTeachers
import display.DisplayInfo
import logging.Logger2
import mapping.ContentMapper
import media.queue.CourseSession
import onboarding.OnboardingUiModel
import onboarding.OnboardingUiModelMapper
import passinfo.PassCardItem
import profile.UserProfile
import subscription.PlanDetails
import sections.SectionData
import ui.display.DeviceScreen

/**
 * Hands a screen the mapper for the UI model it shows. [create] takes what the screen knows for
 * that mapper (teacher info, a request, a flag; null when it needs none) and the UI model's
 * class. Strings, colours, the logger, the user's plan and the display size are the app's, given
 * once by the application component; the list and bundle mappers read the user's plan as they
 * are made.
 */
class UiModelMapperFactory(
    @JvmField val stringResources: StringResources,
    private val appResources: ContextHolder,
    private val logger: Logger2,
    @JvmField val sessionUseCase: SessionUseCase,
    private val displayInfo: DisplayInfo,
) {

    /** A class with no mapper is a programming error, so it throws IllegalArgumentException. */
    @Suppress("UNCHECKED_CAST")
    fun create(params: Any?, target: Class<*>): BaseMapper<*, *> = when (target) {
        CourseSession::class.java -> CourseSessionMapper(stringResources, params as CourseTeachers?)
        OnboardingUiModel::class.java -> OnboardingUiModelMapper(stringResources)
        PassCardItem::class.java -> MixedContentMapper(2, stringResources)
        ShareContent::class.java -> ContentActionMapper(stringResources, params as Boolean?)
        SingleDetailUi::class.java -> DetailItemsMapper(stringResources, appResources, params as CollectionRequest?, sessionUseCase.getPlanType())
        FeedSection::class.java, app.feed.FeedItem::class.java -> TagFeedMapper(stringResources, params as FeedClickState?, sessionUseCase.getPlanType())
        WelcomeNoDailyItem::class.java -> ModelMapper(stringResources, params as String?)
        Playback::class.java -> MixedContentMapper(0, stringResources)
        Quote::class.java -> MixedContentMapper(1, stringResources)
        BannerItem::class.java -> MixedContentMapper(3, stringResources)
        UserProfile::class.java -> MixedContentMapper(4, stringResources)
        ContentSection::class.java -> MixedContentMapper(5, stringResources)
        PlanDetails::class.java -> MixedContentMapper(6, stringResources)
        UIOBTopicItem::class.java -> when (params) {
            is CollectionRequest -> ModelMapper(stringResources, params)
            is MCTopic -> ModelMapper(stringResources, params)
            else -> ModelMapper(stringResources)
        }
        FollowingTopics::class.java -> ModelMapper(stringResources, logger)
        TieredPricingState::class.java -> ModelMapper(stringResources, params as UpgradeState?)
        BillingProductItem::class.java -> ModelMapper(stringResources, params as List<ProductDetails>?)
        SectionData::class.java -> ContentMapper(stringResources, params as MCCollectionLayout?, sessionUseCase.getPlanType())
        History::class.java -> ContentMapper(stringResources, sessionUseCase.getPlanType(), params as Boolean?)
        ItemList::class.java -> ContentMapper(stringResources, params as ViewModelKt?, sessionUseCase.getPlanType())
        UpgradeOffer::class.java -> ContentMapper(stringResources, appResources, params as CollectionMetadataHolder?)
        ChallengeData::class.java -> ChallengeMapper(stringResources, logger, params as Boolean, sessionUseCase.getPlanType() ?: MCPlanType.UNKNOWN)
        UpgradeDetails::class.java -> BundleUiMapper(
            stringResources, logger, appResources, sessionUseCase.getPlanType(), params as BundleMapperParams?,
            displayInfo as DeviceScreen
        )
        PlaylistHeader::class.java -> DomainToUiMapper(stringResources, sessionUseCase.getPlanType(), params as BundleMapperParams?, displayInfo)
        PodcastSummary::class.java -> DomainToUiMapper(stringResources, sessionUseCase.getPlanType(), params as String?, displayInfo)
        BundleHeader::class.java -> DomainToUiMapper(stringResources, sessionUseCase.getPlanType(), displayInfo)
        else -> throw IllegalArgumentException("No UI-model mapper for ${target.name}")
    }
}
