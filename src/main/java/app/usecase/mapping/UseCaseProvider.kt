/*
 * Builds one of twelve objects (a widget use case, ten view models or the MediaDownloadManager) by
 * reading the stored providers in slot order and casting each value to the type that switchId's
 * branch expects. The first constructor accepts any id and keeps a ninth provider in
 * lastDependency; the second fixes the id at 11 and keeps the DownloadModule there instead. A
 * slot's meaning depends on the id, so whoever constructs this must pass providers in the order
 * that id's branch reads them. A wrong order is not caught at construction but shows up as a
 * ClassCastException on the first get().
 */
package app.usecase.mapping

import android.content.Context
import app.bundle.fetch.FetchBundleUseCase
import app.collection.CollectionViewModel
import app.collection.seeall.SeeAllViewModel
import app.collection2.FetchCollectionUseCase
import app.coroutine2.FetchAmbientSoundGroupsUseCase
import app.coroutine3.DataStateValueUseCase
import app.course3.FetchCourseUseCase
import app.coursedetails.CourseDetailViewModel
import app.dailys.SeeAllDailysViewModel
import app.device.push.RegisterDeviceUseCase
import app.device.DeviceProperties
import app.di.Provider as BindingFactory
import app.di.ScopedProvider
import app.dispatch.FetchSingleUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.features.FeatureFlags
import app.di.Factory as ValueProvider
import app.graphql.Companion as DownloadModule
import app.network.NetworkConnectivityManager
import app.talrezo.DeleteDownloadedMediaUseCase
import app.talrezo.GetDownloadedMediaListUseCase
import app.plan.SessionUseCase
import app.splash.OnboardingViewModel as MediaPlayerViewModel
import app.podcast.PodcastViewModel
import app.reporting.CrashReporter
import app.repository.SwitchingProvider
import app.series.SeriesViewModel
import app.store.AppPreferences
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import app.store.WidgetStore
import app.topicdetails.TopicDetailsViewModel
import app.mapper.UiModelMapperFactory
import app.wrap.StringResources
import article.ArticleViewModel
import domain.usecase.FetchDailysUseCase
import download.DownloadUtil
import download.MediaDownloadManager
import java.util.concurrent.Executor
import logging.Logger2
import logout.LogoutUseCase
import offline.FetchOfflineFeedUseCase
import offline2.OfflineLibraryViewModel
import schedulers.ObserverThread
import ui.Analytics2
import ui.display.ImagePreloader
import usecase.session.FetchNextSessionUseCase

// Builds the dependency selected by switchId: ids 0..10 use nine providers,
// any other id builds the MediaDownloadManager from eight providers.
class UseCaseProvider : BindingFactory<Any> {
    /**
     * Picks the branch of get(): 0 to 10 each build their own case, while any other value,
     * negatives included, builds the MediaDownloadManager.
     */
    val switchId: Int
    /**
     * Slot one yields the Logger2 for ids 1 to 10, the ObserverThread for id 0 and the Context for
     * the else branch.
     */
    val firstProvider: ValueProvider<*>
    /**
     * Slot two yields the Analytics2 for ids 1 to 10, the Executor for id 0 and the DownloadUtil
     * otherwise.
     */
    val secondProvider: ValueProvider<*>
    /**
     * Slot three usually holds the feature's fetch use case, such as FetchCollectionUseCase for
     * both ids 2 and 6, but id 1 reads the UiModelMapperFactory from it and id 0 the Logger2.
     */
    val thirdProvider: ValueProvider<*>
    /**
     * Slot four is the UiModelMapperFactory for most view models, but id 1 reads
     * SetFavouriteUseCase and id 7 reads StringResources here, so types do not line up across ids.
     */
    val fourthProvider: ValueProvider<*>
    val fifthProvider: ValueProvider<*>
    val sixthProvider: ValueProvider<*>
    val seventhProvider: ValueProvider<*>
    /**
     * Slot eight is SetFavouriteUseCase for ids 2 to 8 and 10, DataStateValueUseCase for id 1,
     * WidgetStore for id 0, and NetworkConnectivityManager for id 9 and the else branch.
     */
    val eighthProvider: ValueProvider<*>

    // The ninth ValueProvider for ids 0..10, the DownloadModule otherwise
    val lastDependency: Any

    /**
     * Meant for ids 0 to 10, yet it accepts any id; an id outside that range builds the
     * MediaDownloadManager from slots one to eight without touching lastProvider.
     */
    constructor(
        firstProvider: ValueProvider<*>,
        secondProvider: ValueProvider<*>,
        thirdProvider: ValueProvider<*>,
        fourthProvider: ValueProvider<*>,
        fifthProvider: ValueProvider<*>,
        sixthProvider: ValueProvider<*>,
        seventhProvider: ValueProvider<*>,
        eighthProvider: ValueProvider<*>,
        lastProvider: ValueProvider<*>,
        switchId: Int,
    ) {
        this.switchId = switchId
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
        this.eighthProvider = eighthProvider
        // Held as Any so the same field can take the DownloadModule from the other constructor;
        // branches 0 to 10 cast it back to ValueProvider before calling get().
        this.lastDependency = lastProvider
    }

    /**
     * Its SwitchingProvider parameters fill slots three and six, which the else branch reads as
     * the delete and list use cases for downloaded media; since they are assigned to ValueProvider
     * fields, SwitchingProvider is a ValueProvider subtype.
     */
    constructor(
        module: DownloadModule,
        firstProvider: ValueProvider<*>,
        secondProvider: ValueProvider<*>,
        thirdProvider: SwitchingProvider,
        fourthProvider: ValueProvider<*>,
        fifthProvider: ValueProvider<*>,
        sixthProvider: SwitchingProvider,
        seventhProvider: ValueProvider<*>,
        eighthProvider: ValueProvider<*>,
    ) {
        // Fixed at 11 so get() always takes the else branch; an id from 0 to 10 here would cast
        // the DownloadModule to ValueProvider and throw.
        this.switchId = 11
        this.lastDependency = module
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
        this.sixthProvider = sixthProvider
        this.seventhProvider = seventhProvider
        this.eighthProvider = eighthProvider
    }

    /**
     * Each call constructs a new object and calls get() on every provider its branch needs exactly
     * once, left to right in slot order; whether dependencies are shared between calls is up to
     * those providers.
     */
    override fun get(): Any {
        return when (switchId) {
            // The only branch building a use case rather than a view model; like id 9 it takes a
            // SessionUseCase from the ninth provider.
            0 -> WidgetDailyDataUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as InMemoryDataFeedRepository,
                seventhProvider.get() as AppPreferences,
                eighthProvider.get() as WidgetStore,
                (lastDependency as ValueProvider<*>).get() as SessionUseCase,
            )
            // Id 1 orders its slots unlike its neighbours: mapper factory third, favourite use
            // case fourth, strings fifth, FetchSingleUseCase sixth and DataStateValueUseCase
            // eighth.
            1 -> ArticleViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as UiModelMapperFactory,
                fourthProvider.get() as SetFavouriteUseCase,
                fifthProvider.get() as StringResources,
                sixthProvider.get() as FetchSingleUseCase,
                seventhProvider.get() as FetchNextSessionUseCase,
                eighthProvider.get() as DataStateValueUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            // Ids 2 and 6 read the same types in the same order, both taking
            // FetchCollectionUseCase from slot three.
            2 -> CollectionViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchCollectionUseCase,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as FetchNextSessionUseCase,
                sixthProvider.get() as StringResources,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            // Ids 3 and 4 read StringResources fifth and FetchNextSessionUseCase sixth, the
            // reverse of ids 2, 5, 6, 8 and 10.
            3 -> CourseDetailViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchCourseUseCase,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as StringResources,
                sixthProvider.get() as FetchNextSessionUseCase,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            4 -> OfflineLibraryViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchOfflineFeedUseCase,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as StringResources,
                sixthProvider.get() as FetchNextSessionUseCase,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            // Ids 5 and 8 both take FetchBundleUseCase from slot three and otherwise follow the id
            // 2 order.
            5 -> PodcastViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchBundleUseCase,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as FetchNextSessionUseCase,
                sixthProvider.get() as StringResources,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            6 -> SeeAllViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchCollectionUseCase,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as FetchNextSessionUseCase,
                sixthProvider.get() as StringResources,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            // Id 7 swaps slots four and five compared with ids 3 and 4, reading StringResources
            // before UiModelMapperFactory.
            7 -> SeeAllDailysViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchDailysUseCase,
                fourthProvider.get() as StringResources,
                fifthProvider.get() as UiModelMapperFactory,
                sixthProvider.get() as FetchNextSessionUseCase,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            8 -> SeriesViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchBundleUseCase,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as FetchNextSessionUseCase,
                sixthProvider.get() as StringResources,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            // Id 9 shares only Logger2 and Analytics2 with the other view models; its other slots
            // carry device registration, device properties, feature flags, logout, strings and
            // connectivity.
            9 -> MediaPlayerViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as RegisterDeviceUseCase,
                fourthProvider.get() as DeviceProperties,
                fifthProvider.get() as FeatureFlags,
                sixthProvider.get() as LogoutUseCase,
                seventhProvider.get() as StringResources,
                eighthProvider.get() as NetworkConnectivityManager,
                (lastDependency as ValueProvider<*>).get() as SessionUseCase,
            )
            // Id 10 takes FetchTagFeedUseCase from slot three and otherwise follows the id 2
            // order.
            10 -> TopicDetailsViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchTagFeedUseCase,
                fourthProvider.get() as UiModelMapperFactory,
                fifthProvider.get() as FetchNextSessionUseCase,
                sixthProvider.get() as StringResources,
                seventhProvider.get() as DataStateValueUseCase,
                eighthProvider.get() as SetFavouriteUseCase,
                (lastDependency as ValueProvider<*>).get() as SetBundleFavouriteUseCase,
            )
            else -> {
                // The else branch reads slots one to eight in order before constructing anything,
                // so a bad cast fails before MediaDownloadManager is built; the ninth slot is not
                // read.
                val context = firstProvider.get() as Context
                val downloadUtil = secondProvider.get() as DownloadUtil
                val deleteOfflineMediaIdUseCaseCF = thirdProvider.get() as DeleteDownloadedMediaUseCase
                val imageLoader = fourthProvider.get() as ImagePreloader
                val logger = fifthProvider.get() as Logger2
                val getAllOfflineMediaUseCaseCF = sixthProvider.get() as GetDownloadedMediaListUseCase
                // In the DownloadModule constructor this is the ambient sound groups provider, so its
                // get() must yield this use case.
                val fetchAmbientSoundGroupsUseCase = seventhProvider.get() as FetchAmbientSoundGroupsUseCase
                val networkConnectivityManager = eighthProvider.get() as NetworkConnectivityManager
                // The argument order here (context, connectivity, logger, ambient groups, delete,
                // list, image preloader, download util) differs from slot order, so moving a slot
                // means changing the casts above, not this call.
                MediaDownloadManager(
                    context,
                    networkConnectivityManager,
                    logger,
                    fetchAmbientSoundGroupsUseCase,
                    deleteOfflineMediaIdUseCaseCF,
                    getAllOfflineMediaUseCaseCF,
                    imageLoader,
                    downloadUtil,
                )
            }
        }
    }
}
