/*
 * Builds one object per get() call, chosen by switchIndex: a use case, a view model, a presenter
 * or, for any index outside 0 to 16, a GraphqlRepository. Branches 0 to 16 call get() on all six
 * providers, cast each result to the type that branch's constructor needs and pass them in. The
 * fallback branch reads only the five positional providers and takes the token and headers from
 * AppPreferences. The providers must be supplied in the exact order the chosen branch casts them,
 * or get() throws ClassCastException. The first constructor accepts any index, and the second
 * fixes 17 and stores the module object in the sixth slot.
 */
package app.usecase2

import app.analytics.coursesession.CourseSessionAnalyticsUseCase
import app.api.CourseSessionPresenter
import app.ambientsounds.ui.AmbientSoundsViewModel
import app.badges.usecase.FetchBadgeUpdatedMobileConfigUseCase
import app.badges.usecase.FetchMobileConfigUseCase
import app.coroutine2.FetchAmbientSoundGroupsUseCase
import app.coroutine2.GetAmbientSoundVolume
import app.coroutine2.SetAmbientSoundVolume
import app.coroutine2.SetSelectedAmbientSound
import app.collection2.FetchCollectionUseCase
import app.data.GraphqlRepository
import app.di.Factory
import app.di.Provider
import app.enums.UpdatePreferencesUseCase
import app.graphql.CachePolicyMapper
import app.lastseen.UpdateLastSeenTabUseCase
import app.mapper.UiModelMapperFactory
import app.metrics.FetchUserDailyMetricsUseCase
import app.network2.HeadersManager
import app.onboarding5.FetchOnBoardingEndingUseCase
import app.plan.SessionUseCase
import app.provider.ProvideEmailViewModel
import app.recommendations.FetchRecommendationsUseCase
import app.reporting.CrashReporter
import app.sleep.FetchSleepImageUseCase
import app.sleep.questionnaire.SleepQuestionnaireViewModel
import app.sleep.recommendation.FetchSleepRecommendationUseCase
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.store.RemoteRepository2
import app.topics.FetchTopicsUseCase
import app.usecase.dailyfeed.FetchCurrentDailyUseCase
import app.usecase.personalinfo.FetchPersonalInfoUseCase
import app.user.UpdateUserUseCase
import app.wrap.StringResources
import com.apollographql.apollo3.ApolloClient
import app.device.DeviceProperties
import app.di.Factory as ValueProvider
import logging.Logger2
import logout.LogoutUseCase
import personalinfo.PersonalInfoParentViewModel
import preferences.FetchPreferencesUseCase
import schedulers.ObserverThread
import session.usecase.FetchCourseSessionUseCase
import calvevik.FetchPreferencesAndTopicsUseCase
import ui.Analytics2
import usecase.metrics.FetchHistoryUseCase
import usecase.metrics.FetchUserMetricsUseCase
import java.util.concurrent.Executor

/**
 * One instance stands for one binding and can serve many get() calls. Each call builds a new
 * object, because every branch invokes a constructor.
 */
class DependencyFactory : Provider<Any?> {
    // Selects which binding get() creates
    val switchIndex: Int
    /**
     * The positional providers mean different types per index. For example, fifthProvider yields a
     * RemoteRepository for index 0 but a FetchUserMetricsUseCase for index 5.
     */
    val firstProvider: ValueProvider<*>
    val secondProvider: ValueProvider<*>
    val thirdProvider: ValueProvider<*>
    val fourthProvider: ValueProvider<*>
    val fifthProvider: ValueProvider<*>
    /**
     * Typed Any because it holds either a provider (indices 0 to 16) or, from the second
     * constructor, the CachePolicyMapper module itself.
     */
    val extraProvider: Any

    /**
     * Used for indices 0 to 16, where extraProvider must be a provider because those branches cast
     * it to ValueProvider before calling get(). An index outside 0 to 16 passed here reaches the
     * fallback, which casts extraProvider to CachePolicyMapper and throws when it holds a provider
     * instead.
     */
    constructor(
        firstProvider: ValueProvider<*>,
        secondProvider: ValueProvider<*>,
        thirdProvider: ValueProvider<*>,
        fourthProvider: ValueProvider<*>,
        fifthProvider: ValueProvider<*>,
        extraProvider: ValueProvider<*>,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.extraProvider = extraProvider
    }

    constructor(
        module: CachePolicyMapper,
        firstProvider: Factory<*>,
        secondProvider: Factory<*>,
        thirdProvider: Factory<*>,
        fourthProvider: Factory<*>,
        fifthProvider: Factory<*>
    ) {
        // No branch matches 17, so get() on this binding always takes the else branch and builds a
        // GraphqlRepository.
        this.switchIndex = 17
        this.extraProvider = module
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
    }

    override fun get(): Any? {
        // Only the matching branch runs, so only its providers are asked for values and the others
        // are never called during this get().
        return when (switchIndex) {
            // Indices 0 to 7 share one shape: scheduler, executor, logger and crash reporter come
            // from the first four providers, then two branch-specific dependencies come from
            // fifthProvider and extraProvider. Kotlin evaluates the arguments left to right, so
            // the providers are queried first to sixth.
            0 -> FetchBundleUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                (extraProvider as ValueProvider<*>).get() as ContentRepository
            )
            1 -> FetchCollectionUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                (extraProvider as ValueProvider<*>).get() as ContentRepository
            )
            // Same shape as indices 0 and 1, except that the sixth dependency is an
            // InMemoryDataFeedRepository rather than a ContentRepository, so the sixth provider
            // must yield that type.
            2 -> FetchCurrentDailyUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                (extraProvider as ValueProvider<*>).get() as InMemoryDataFeedRepository
            )
            3 -> FetchSleepImageUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                (extraProvider as ValueProvider<*>).get() as InMemoryDataFeedRepository
            )
            // Here the last two dependencies are themselves use cases rather than repositories.
            4 -> FetchPreferencesAndTopicsUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as FetchPreferencesUseCase,
                (extraProvider as ValueProvider<*>).get() as FetchTopicsUseCase
            )
            // fifthProvider must yield a FetchUserMetricsUseCase, the type index 6 builds, so a
            // factory with index 6 fits this slot.
            5 -> FetchHistoryUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as FetchUserMetricsUseCase,
                (extraProvider as ValueProvider<*>).get() as FetchUserDailyMetricsUseCase
            )
            6 -> FetchUserMetricsUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                (extraProvider as ValueProvider<*>).get() as ContentRepository
            )
            // As in index 4, both branch-specific dependencies are use cases: a mobile-config
            // fetch and a last-seen-tab update.
            7 -> FetchBadgeUpdatedMobileConfigUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as FetchMobileConfigUseCase,
                (extraProvider as ValueProvider<*>).get() as UpdateLastSeenTabUseCase
            )
            // The locals keep the provider calls in first-to-sixth order, while the constructor
            // takes the logger first and the scheduler and executor last. Here fifthProvider
            // supplies the InMemoryRepository and extraProvider the RemoteRepository. Indices 9
            // and 10 swap these two slots, so the wiring must follow the index.
            8 -> {
                val observerThread = firstProvider.get() as ObserverThread
                val executor = secondProvider.get() as Executor
                val logger = thirdProvider.get() as Logger2
                val errorReporting = fourthProvider.get() as CrashReporter
                val inMemoryRepository = fifthProvider.get() as InMemoryRepository
                val remoteRepository = (extraProvider as ValueProvider<*>).get() as RemoteRepository
                FetchOnBoardingEndingUseCase(logger, inMemoryRepository, remoteRepository, errorReporting, observerThread, executor)
            }
            // The constructor argument order matches index 8, but the two repository slots are
            // swapped relative to it.
            9 -> {
                val observerThread = firstProvider.get() as ObserverThread
                val executor = secondProvider.get() as Executor
                val logger = thirdProvider.get() as Logger2
                val errorReporting = fourthProvider.get() as CrashReporter
                val remoteRepository = fifthProvider.get() as RemoteRepository
                val inMemoryRepository = (extraProvider as ValueProvider<*>).get() as InMemoryRepository
                FetchRecommendationsUseCase(logger, inMemoryRepository, remoteRepository, errorReporting, observerThread, executor)
            }
            // Builds the UpdateUserUseCase type that index 15 casts from thirdProvider.
            10 -> {
                val observerThread = firstProvider.get() as ObserverThread
                val executor = secondProvider.get() as Executor
                val logger = thirdProvider.get() as Logger2
                val errorReporting = fourthProvider.get() as CrashReporter
                val remoteRepository = fifthProvider.get() as RemoteRepository
                val inMemoryRepository = (extraProvider as ValueProvider<*>).get() as InMemoryRepository
                UpdateUserUseCase(logger, inMemoryRepository, remoteRepository, errorReporting, observerThread, executor)
            }
            // Unlike the earlier branches, this one takes no scheduler or executor, and the logger
            // and crash reporter come last. Index 12 expects this type from thirdProvider.
            11 -> FetchAmbientSoundGroupsUseCase(
                firstProvider.get() as RemoteRepository2,
                secondProvider.get() as ContentRepository,
                thirdProvider.get() as AppPreferences,
                fourthProvider.get() as InMemoryDataFeedRepository,
                fifthProvider.get() as Logger2,
                (extraProvider as ValueProvider<*>).get() as CrashReporter
            )
            // Indices 12 to 16 all take the logger and Analytics2 from the first two providers,
            // then four screen-specific dependencies.
            12 -> AmbientSoundsViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchAmbientSoundGroupsUseCase,
                fourthProvider.get() as SetSelectedAmbientSound,
                fifthProvider.get() as GetAmbientSoundVolume,
                (extraProvider as ValueProvider<*>).get() as SetAmbientSoundVolume
            )
            13 -> CourseSessionPresenter(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as StringResources,
                fourthProvider.get() as FetchCourseSessionUseCase,
                fifthProvider.get() as CourseSessionAnalyticsUseCase,
                (extraProvider as ValueProvider<*>).get() as UiModelMapperFactory
            )
            // UiModelMapperFactory sits in the third slot here, but in the fifth or sixth slot for
            // indices 13 and 16.
            14 -> PersonalInfoParentViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as UiModelMapperFactory,
                fourthProvider.get() as FetchPersonalInfoUseCase,
                fifthProvider.get() as LogoutUseCase,
                (extraProvider as ValueProvider<*>).get() as UpdatePreferencesUseCase
            )
            // thirdProvider must yield the UpdateUserUseCase type that index 10 builds.
            15 -> ProvideEmailViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as UpdateUserUseCase,
                fourthProvider.get() as LogoutUseCase,
                fifthProvider.get() as DeviceProperties,
                (extraProvider as ValueProvider<*>).get() as StringResources
            )
            // The sixth dependency is a SessionUseCase, so extraProvider must yield that type for
            // this index.
            16 -> SleepQuestionnaireViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as StringResources,
                fourthProvider.get() as FetchSleepRecommendationUseCase,
                fifthProvider.get() as UiModelMapperFactory,
                (extraProvider as ValueProvider<*>).get() as SessionUseCase
            )
            else -> {
                // The module instance is held in place of a provider for this binding
                extraProvider as CachePolicyMapper
                // The five positional providers are read in order, first to fifth, and each call
                // builds a fresh GraphqlRepository from them.
                val logger = firstProvider.get() as Logger2
                val apolloClient = secondProvider.get() as ApolloClient
                val headersManager = thirdProvider.get() as HeadersManager
                val deviceProperties = fourthProvider.get() as DeviceProperties
                val localRepository = fifthProvider.get() as AppPreferences
                // getToken() and additionalHeaders are evaluated when get() runs, so the
                // repository receives what AppPreferences holds at that moment.
                GraphqlRepository(
                    logger,
                    apolloClient,
                    headersManager,
                    deviceProperties,
                    localRepository.getToken(),
                    localRepository.additionalHeaders
                )
            }
        }
    }
}
