/*
 * Builds one of thirteen objects from seven positional provider slots, chosen by switchIndex.
 * Indices 0 to 8 are use cases whose first four slots are always ObserverThread, Executor, Logger2
 * and CrashReporter. Index 9 starts with Logger2 and CrashReporter, and indices 10, 11 and the
 * else branch start with Logger2 and Analytics2. The types built at indices 0, 1 and 6 reappear as
 * constructor slots of the else branch, index 11 and index 10. On each get() the seven providers
 * are queried once each, in slot order, before the selected constructor runs.
 */
package app.providers.seven

import app.analytics.coursesession.CourseSessionAnalyticsUseCase
import app.analytics3.TrackEventsUseCase
import app.course3.FetchCourseUseCase
import app.device.push.RegisterDeviceUseCase
import app.daily.FetchDailyUseCase
import app.di.Provider
import app.dispatch.FetchSingleUseCase
import app.enums.UpdatePreferencesUseCase
import app.mapper.UiModelMapperFactory
import app.metrics.FetchUserDailyMetricsUseCase
import app.parcel.SubscriptionAnalytics
import app.plan.SessionUseCase
import app.recommendations.FetchRecommendationsUseCase
import app.reporting.CrashReporter
import app.share3.ShareModalViewModel
import app.sleep.FetchSleepUseCase
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.InMemoryRepository
import app.store.RemoteRepository
import app.subscription.tiered.TieredSubscriptionViewModel
import app.topics.FetchTopicsUseCase
import app.usecase.mapping.FetchTagFeedUseCase
import app.usecase.personalinfo.FetchPersonalInfoUseCase
import app.util3.CalendarHelper
import app.wrap.StringResources
import calvevik.FetchPreferencesAndTopicsUseCase
import app.di.Factory as ValueProvider
import logging.Logger2
import plans.FetchCurrentPlansUseCase
import preferences.FetchPreferencesUseCase
import rate.RateSinglesUseCase
import rating.RatingViewModel
import schedulers.ObserverThread
import session.usecase.FetchCourseSessionUseCase
import ui.Analytics2
import ui.display.ImagePreloader
import usecase.share.RedeemShareUseCase
import java.util.concurrent.Executor

/**
 * One Provider type serves the seven-slot bindings. get() builds a new instance on every call;
 * whether the dependencies are shared depends on the providers passed in.
 */
class SevenProviderFactory(
    val firstProvider: ValueProvider<*>,
    val secondProvider: ValueProvider<*>,
    val thirdProvider: ValueProvider<*>,
    val fourthProvider: ValueProvider<*>,
    val fifthProvider: ValueProvider<*>,
    val sixthProvider: ValueProvider<*>,
    val seventhProvider: ValueProvider<*>,
    // Selects which binding get() creates
    val switchIndex: Int
) : Provider<Any?> {

    /**
     * Slots map to constructor parameters by position, and the mapping differs for each binding.
     * Values are cast unchecked, so a provider of the wrong type fails with ClassCastException
     * only when get() runs, not at construction. Any index without a branch reaches the else
     * branch.
     */
    override fun get(): Any? {
        // There are twelve explicit indices, 0 to 11; switchIndex 12, 13 or -1 all fall to
        // TieredSubscriptionViewModel. Example: with switchIndex 12, slot six must yield a
        // FetchCurrentPlansUseCase, whereas index 0 reads an InMemoryRepository from that same
        // slot.
        return when (switchIndex) {
            // Slot seven is a RegisterDeviceUseCase, which no other binding here takes.
            // InMemoryRepository, which indices 5 and 6 read from slot seven, sits in slot six for
            // this binding.
            0 -> FetchCurrentPlansUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as InMemoryRepository,
                seventhProvider.get() as RegisterDeviceUseCase
            )
            // These constructors take logger, in-memory repository, offline repository, remote
            // repository, reporter, observer thread, executor. The locals keep the providers
            // queried in slot order. Binding 1 reads the in-memory repository from the sixth
            // slot and the offline one from the seventh; binding 2 the other way round.
            1 -> {
                // Slot one for both bindings 1 and 2; the constructor wants it sixth, so it is
                // held in a local until the call.
                val observerThread = firstProvider.get() as ObserverThread
                val executor = secondProvider.get() as Executor
                val logger = thirdProvider.get() as Logger2
                val errorReporting = fourthProvider.get() as CrashReporter
                val remoteRepository = fifthProvider.get() as RemoteRepository
                val inMemoryRepository = sixthProvider.get() as InMemoryDataFeedRepository
                val offlineFeedRepository = seventhProvider.get() as ContentRepository
                // Argument positions map to slots 3, 6, 7, 5, 4, 1, 2: logger from slot three,
                // in-memory from six, offline from seven, remote from five, reporter from four,
                // thread from one and executor from two.
                FetchDailyUseCase(
                    logger, inMemoryRepository, offlineFeedRepository, remoteRepository, errorReporting,
                    observerThread, executor
                )
            }
            2 -> {
                val observerThread = firstProvider.get() as ObserverThread
                val executor = secondProvider.get() as Executor
                val logger = thirdProvider.get() as Logger2
                val errorReporting = fourthProvider.get() as CrashReporter
                val remoteRepository = fifthProvider.get() as RemoteRepository
                // The slot-six cast runs before slot seven is queried. If the slot-six provider
                // yields something that is not a ContentRepository, the cast throws here and the
                // seventh provider is never called.
                val offlineFeedRepository = sixthProvider.get() as ContentRepository
                val inMemoryRepository = seventhProvider.get() as InMemoryDataFeedRepository
                // Here the mapping is 3, 7, 6, 5, 4, 1, 2; compared with FetchDailyUseCase, only
                // the two repository arguments read from the opposite slots. FetchSingleUseCase is
                // the type that SingleDetailsViewModel takes in its third slot.
                FetchSingleUseCase(
                    logger, inMemoryRepository, offlineFeedRepository, remoteRepository, errorReporting,
                    observerThread, executor
                )
            }
            // The sleep screen's feed (SleepFragmentImpl's slot 9), over binding 4's slots.
            3 -> FetchSleepUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as InMemoryDataFeedRepository,
                seventhProvider.get() as AppPreferences
            )
            // FetchTagFeedUseCase is the type that SleepFragmentImpl takes in its third slot in
            // the fourteen-slot factory. Slot seven is AppPreferences, as it is for indices 3 and
            // 8.
            4 -> FetchTagFeedUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as InMemoryDataFeedRepository,
                seventhProvider.get() as AppPreferences
            )
            // Slot six is an ImagePreloader, the same type that MainViewModel takes in slot
            // eleven. Slot seven is an InMemoryRepository, as it is for index 6.
            5 -> FetchTopicsUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as ImagePreloader,
                seventhProvider.get() as InMemoryRepository
            )
            // The type built here is what RatingViewModel, index 10, takes from its seventh slot.
            // Slots six and seven are ContentRepository and InMemoryRepository, in that order.
            6 -> FetchUserDailyMetricsUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as ContentRepository,
                seventhProvider.get() as InMemoryRepository
            )
            // This is the only index from 0 to 8 with no RemoteRepository slot. Slots five to
            // seven take SessionUseCase, FetchPreferencesUseCase and
            // FetchPreferencesAndTopicsUseCase instead.
            7 -> FetchPersonalInfoUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as SessionUseCase,
                sixthProvider.get() as FetchPreferencesUseCase,
                seventhProvider.get() as FetchPreferencesAndTopicsUseCase
            )
            // CalendarHelper is in slot six here; the only other binding in this factory that
            // takes it is index 9, in slot four. AppPreferences is in slot seven, as for indices 3
            // and 4.
            8 -> UpdatePreferencesUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as CalendarHelper,
                seventhProvider.get() as AppPreferences
            )
            // The ObserverThread and Executor prefix does not hold here: slot one is Logger2 and
            // slot two is CrashReporter, which the use cases above read from slots three and four.
            // Slot five takes TrackEventsUseCase, and slots six and seven take FetchCourseUseCase
            // and FetchCourseSessionUseCase. These are the types that ThreeProviderFactory builds
            // at indices 11, 3 and 4.
            9 -> CourseSessionAnalyticsUseCase(
                firstProvider.get() as Logger2,
                secondProvider.get() as CrashReporter,
                thirdProvider.get() as Analytics2,
                fourthProvider.get() as CalendarHelper,
                fifthProvider.get() as TrackEventsUseCase,
                sixthProvider.get() as FetchCourseUseCase,
                seventhProvider.get() as FetchCourseSessionUseCase
            )
            // Slots one to three (Logger2, Analytics2, StringResources) match index 11. Slot
            // five's SessionUseCase is the type that the else branch reads from slot seven.
            10 -> RatingViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as StringResources,
                fourthProvider.get() as RateSinglesUseCase,
                fifthProvider.get() as SessionUseCase,
                sixthProvider.get() as FetchRecommendationsUseCase,
                seventhProvider.get() as FetchUserDailyMetricsUseCase
            )
            // Slot four is UiModelMapperFactory, which the else branch reads from slot five. Slot
            // six takes a FetchDailyUseCase, the type that index 1 builds, and slot seven a
            // FetchCourseUseCase, which index 9 reads from slot six.
            11 -> ShareModalViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as StringResources,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as RedeemShareUseCase,
                sixthProvider.get() as FetchDailyUseCase,
                seventhProvider.get() as FetchCourseUseCase
            )
            else -> TieredSubscriptionViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as SubscriptionAnalytics,
                fourthProvider.get() as StringResources,
                fifthProvider.get() as UiModelMapperFactory,
                sixthProvider.get() as FetchCurrentPlansUseCase,
                seventhProvider.get() as SessionUseCase
            )
        }
    }
}
