package app.mapper

import app.feed.FeedSection
import app.feed.items.WelcomeNoDailyItem
import app.items2.FeedClickState
import app.mapping.TagFeedMapper
import app.model3.Playback
import app.plan.SessionUseCase
import app.wrap.ContextHolder
import app.wrap.StringResources
import coursesession.CourseSessionMapper
import coursesession.CourseTeachers
import display.DisplayInfo
import logging.Logger2
import media.queue.CourseSession
import onboarding.OnboardingUiModel
import onboarding.OnboardingUiModelMapper
import passinfo.PassCardItem
import passinfo.PassCardMapper

/**
 * Hands a screen the mapper for the UI model it shows. [create] takes what the screen knows for
 * that mapper (teacher info, a request, a flag; null when it needs none) and the UI model's
 * class. Strings, colours, the logger, the user's plan and the display size are the app's, given
 * once by the application component; the mappers made here so far use only the strings; the
 * list mappers read the strings and the plan.
 */
class UiModelMapperFactory(
    @JvmField val stringResources: StringResources,
    appResources: ContextHolder,
    logger: Logger2,
    @JvmField val sessionUseCase: SessionUseCase,
    displayInfo: DisplayInfo,
) {

    /** A class with no mapper is a programming error, so it throws IllegalArgumentException. */
    fun create(params: Any?, target: Class<*>): BaseMapper<*, *> = when (target) {
        CourseSession::class.java -> CourseSessionMapper(stringResources, params as CourseTeachers?)
        OnboardingUiModel::class.java -> OnboardingUiModelMapper(stringResources)
        PassCardItem::class.java -> PassCardMapper(stringResources)
        FeedSection::class.java -> TagFeedMapper(stringResources, params as FeedClickState?, sessionUseCase.getPlanType())
        WelcomeNoDailyItem::class.java -> WelcomeHeaderMapper(stringResources, params as String?)
        Playback::class.java -> PlaybackMapper(stringResources)
        else -> throw IllegalArgumentException("No UI-model mapper for ${target.name}")
    }
}
