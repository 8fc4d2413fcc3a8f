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
import app.mapping.DomainToUiMapper
import app.model2.UpgradeDetails
import app.playlist2.PlaylistHeader
import app.podcast2.PodcastSummary
import bundlemodel.BundleHeader
import challenge.ui.ChallengeMapper
import challengemodel.ChallengeData
import com.daltetia.android.domain.usecase.common.MCCollectionLayout
import com.daltetia.android.domain.usecase.common.MCPlanType
import app.mapping.TagFeedMapper
import app.model3.Playback
import app.plan.SessionUseCase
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
import passinfo.PassCardMapper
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
    fun create(params: Any?, target: Class<*>): BaseMapper<*, *> = when (target) {
        CourseSession::class.java -> CourseSessionMapper(stringResources, params as CourseTeachers?)
        OnboardingUiModel::class.java -> OnboardingUiModelMapper(stringResources)
        PassCardItem::class.java -> PassCardMapper(stringResources)
        FeedSection::class.java -> TagFeedMapper(stringResources, params as FeedClickState?, sessionUseCase.getPlanType())
        WelcomeNoDailyItem::class.java -> WelcomeHeaderMapper(stringResources, params as String?)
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
        Playback::class.java -> PlaybackMapper(stringResources)
        else -> throw IllegalArgumentException("No UI-model mapper for ${target.name}")
    }
}
