/*
 * Holds a discriminator and a list of value providers, and turns them into one of two objects on
 * demand. Both public constructors reduce their arguments to a nullable module plus an ordered
 * slot list. get() checks the module for null to pick the product, then reads each slot by
 * position and casts it to that constructor's parameter type. The slot list is fixed at
 * construction, and nothing is cached between calls.
 */
package app.modules

import app.badges.usecase.FetchMobileConfigUseCase
import app.bundle.fetch.FetchBundleTypeUseCase
import app.bundle.fetch.FetchBundleUseCase
import app.campaign.CampaignUseCase
import app.coroutine2.FetchAmbientSoundGroupsUseCase
import app.coroutine3.DataStateValueUseCase
import app.course3.FetchCourseUseCase
import app.daily.FetchDailyUseCase
import app.deeplink.MCDeepLinkHandler
import app.di.Provider
import app.dispatch.FetchSingleUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.features.FeatureFlags
import app.foryou.ForYouViewModel
import app.home3.CurrentStreakVisibleUseCase
import app.login3.LoginUseCase
import app.mapper.UiModelMapperFactory
import app.metrics.FetchUserDailyMetricsUseCase
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.usecase.mapping.WidgetDailyDataUseCase
import app.widget2.FetchDailyQuoteWorker
import app.wrap.StringResources
import deeplink.DeepLinkValidityUseCase
import logging.Logger2
import ui.Analytics2
import usecase.metrics.FetchUserMetricsUseCase
import usecase.session.FetchNextSessionUseCase
import app.di.Factory as ValueProvider

/**
 * Seventeen slots with no index: the constructor picks the product. The seventeen-provider form
 * builds the For you view model, each slot in its constructor order; the form that takes the
 * component's [module] first builds the deep link handler from the sixteen providers after it.
 * get() builds a new instance on every call; a provider of the wrong type fails with
 * ClassCastException there.
 */
class SeventeenProviderFactory private constructor(
    private val module: app.graphql.Companion?,
    private val slots: List<ValueProvider<*>>,
) : Provider<Any> {

    /**
     * Passes a null module, which is what sends get() down the view model branch. The arguments
     * become slots 0 to 16 in the order written, so the eleventh argument is read as slot(10).
     */
    constructor(
        first: ValueProvider<*>, second: ValueProvider<*>, third: ValueProvider<*>, fourth: ValueProvider<*>,
        fifth: ValueProvider<*>, sixth: ValueProvider<*>, seventh: ValueProvider<*>, eighth: ValueProvider<*>,
        ninth: ValueProvider<*>, tenth: ValueProvider<*>, eleventh: ValueProvider<*>, twelfth: ValueProvider<*>,
        thirteenth: ValueProvider<*>, fourteenth: ValueProvider<*>, fifteenth: ValueProvider<*>,
        sixteenth: ValueProvider<*>, seventeenth: ValueProvider<*>,
    ) : this(
        null,
        listOf(
            first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
            thirteenth, fourteenth, fifteenth, sixteenth, seventeenth,
        ),
    )

    /**
     * A non-null module selects the deep link handler branch. Only sixteen slots exist here (0 to
     * 15), and that branch never reads past slot(15).
     */
    constructor(
        module: app.graphql.Companion,
        first: ValueProvider<*>, second: ValueProvider<*>, third: ValueProvider<*>, fourth: ValueProvider<*>,
        fifth: ValueProvider<*>, sixth: ValueProvider<*>, seventh: ValueProvider<*>, eighth: ValueProvider<*>,
        ninth: ValueProvider<*>, tenth: ValueProvider<*>, eleventh: ValueProvider<*>, twelfth: ValueProvider<*>,
        thirteenth: ValueProvider<*>, fourteenth: ValueProvider<*>, fifteenth: ValueProvider<*>,
        sixteenth: ValueProvider<*>,
    ) : this(
        module,
        listOf(
            first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth,
            thirteenth, fourteenth, fifteenth, sixteenth,
        ),
    )

    /**
     * Calls the provider's get() on every read, so each get() of this factory asks every slot's
     * provider again. An index outside 0 until slots.size throws IndexOutOfBoundsException.
     */
    private fun slot(index: Int): Any? = slots[index].get()

    /**
     * The module is read only for this null check; it is never passed to either product.
     */
    override fun get(): Any = if (module == null) {
        // Each cast must match the provider placed at that position. If two constructor arguments
        // are swapped, the mismatch surfaces here, at get(), not at construction. Every target
        // type is non-null, so a provider that returns null also fails its cast.
        ForYouViewModel(
            slot(0) as Logger2,
            slot(1) as Analytics2,
            slot(2) as WidgetDailyDataUseCase,
            slot(3) as FetchMobileConfigUseCase,
            slot(4) as UiModelMapperFactory,
            slot(5) as StringResources,
            slot(6) as SessionUseCase,
            slot(7) as FetchMobileConfigUseCase,
            slot(8) as FetchAmbientSoundGroupsUseCase,
            slot(9) as FetchNextSessionUseCase,
            slot(10) as DataStateValueUseCase,
            slot(11) as FetchDailyQuoteWorker,
            slot(12) as SetFavouriteUseCase,
            slot(13) as SetBundleFavouriteUseCase,
            slot(14) as FetchUserMetricsUseCase,
            slot(15) as FetchUserDailyMetricsUseCase,
            slot(16) as CurrentStreakVisibleUseCase,
        )
    } else {
        // Slot 14 must yield a Boolean, which arrives boxed as Any?. Any other type, or null,
        // fails the cast just as an object slot would.
        MCDeepLinkHandler(
            slot(0) as Logger2,
            slot(1) as LoginUseCase,
            slot(2) as FetchDailyUseCase,
            slot(3) as FetchSingleUseCase,
            slot(4) as FetchCourseUseCase,
            slot(5) as FetchBundleUseCase,
            slot(6) as FetchBundleTypeUseCase,
            slot(7) as DeepLinkValidityUseCase,
            slot(8) as UiModelMapperFactory,
            slot(9) as SessionUseCase,
            slot(10) as StringResources,
            slot(11) as Analytics2,
            slot(12) as CampaignUseCase,
            slot(13) as CrashReporter,
            slot(14) as Boolean,
            slot(15) as FeatureFlags,
        )
    }
}
