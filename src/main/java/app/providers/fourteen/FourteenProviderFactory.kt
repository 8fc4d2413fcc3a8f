/*
 * Builds one of six objects from fourteen positional provider slots, picking the class by
 * switchIndex: index 0 a logout use case, 1 a sign-up use case, 2 to 4 three view models, and
 * anything else SleepFragmentImpl. The fourteen ValueProvider fields and the index are the only
 * state; they are fixed at construction and read again on each get(). A caller wires the providers
 * so that each slot yields the type that its binding's branch casts to, then calls get() and casts
 * the Any? result to the class that the index selects. The two use-case branches open with
 * threading, logging and repository slots, while the view-model and fragment branches open with
 * Logger2 and Analytics2.
 */
package app.providers.fourteen

import app.analytics.media.MediaPlayerAnalyticsEvents
import app.badges.usecase.FetchMobileConfigUseCase
import app.billing.ui.BillingUiHandler
import app.campaign.CampaignUseCase
import app.collection2.FetchCollectionUseCase
import app.coroutine2.GetAmbientSoundVolume
import app.coroutine2.GetInMemoryAmbientSounds
import app.coroutine3.DataStateValueUseCase
import app.device.DeviceProperties
import app.di.Provider
import app.dispatch.FetchSingleUseCase
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.features.FeatureFlags
import app.mapper.UiModelMapperFactory
import app.mediaplayer.observers.MainViewModel
import app.network.NetworkConnectivityManager
import app.plan.SessionUseCase
import app.privobex.SingleDetailsViewModel
import app.recommendations.FetchRecommendationsUseCase
import app.reporting.CrashReporter
import app.resources.ResourcesHolder
import app.review2.InAppReviewRandomUseCase
import app.sharelink.CreateShareLinkUseCase
import app.signup.SignUpUseCase
import app.sleep.FetchSleepImageUseCase
import app.sleep.FetchSleepUseCase
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.InMemoryRepository
import app.store.MediaDownloadStore
import app.store.RemoteRepository
import app.store.WidgetStore
import app.subtitles.usecase.GetSubtitlesToggledOnUseCase
import app.subtitles.usecase.SetSubtitlesToggledOnUseCase
import app.talrezo.IsMediaDownloadedUseCase
import app.theme2.ThemeProvider
import app.usecase.mapping.FetchTagFeedUseCase
import app.user.UpdateUserUseCase
import app.util3.AuthTokenUtils
import app.util3.CalendarHelper
import app.wrap.StringResources
import app.di.Factory as ValueProvider
import display.DisplayInfo
import domain.onboarding.OnboardingSkipChecker
import download.MediaDownloadManager2
import logging.Logger2
import logout.LogoutUseCase
import messaging.CustomerMessaging
import offline.AddItemToOfflineUseCase
import player.MediaPlayerViewModel
import schedulers.ObserverThread
import sleep.SleepFragmentImpl
import ui.Analytics2
import ui.display.ImagePreloader
import usecase.session.FetchNextSessionUseCase
import java.util.concurrent.Executor

/**
 * One Provider type serves the fourteen-slot bindings. get() builds a new instance on every call;
 * whether the dependencies are shared depends on the providers passed in.
 */
class FourteenProviderFactory(
    val firstProvider: ValueProvider<*>,
    val secondProvider: ValueProvider<*>,
    val thirdProvider: ValueProvider<*>,
    val fourthProvider: ValueProvider<*>,
    val fifthProvider: ValueProvider<*>,
    val sixthProvider: ValueProvider<*>,
    val seventhProvider: ValueProvider<*>,
    val eighthProvider: ValueProvider<*>,
    val ninthProvider: ValueProvider<*>,
    val tenthProvider: ValueProvider<*>,
    val eleventhProvider: ValueProvider<*>,
    val twelfthProvider: ValueProvider<*>,
    val thirteenthProvider: ValueProvider<*>,
    val fourteenthProvider: ValueProvider<*>,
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
        // The when is the return expression, so exactly one constructor runs per call. Kotlin
        // evaluates arguments left to right, so the providers are queried first to fourteenth. If,
        // say, the fifth cast throws, the first four get() calls and any work they did have
        // already happened, and the sixth to fourteenth providers are never queried. The declared
        // type is Any?, though no branch yields null.
        return when (switchIndex) {
            // Logout and sign-up (index 1) agree on slots one to six: ObserverThread, Executor,
            // Logger2, CrashReporter, RemoteRepository and AppPreferences. From slot seven on they
            // diverge, so only that six-slot prefix of one wiring fits the other. Slot eleven here
            // takes a CampaignUseCase, the type that ThreeProviderFactory builds at index 1.
            0 -> LogoutUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as AppPreferences,
                seventhProvider.get() as InMemoryRepository,
                eighthProvider.get() as InMemoryDataFeedRepository,
                ninthProvider.get() as Analytics2,
                tenthProvider.get() as CustomerMessaging,
                eleventhProvider.get() as CampaignUseCase,
                twelfthProvider.get() as WidgetStore,
                thirteenthProvider.get() as MediaDownloadStore,
                fourteenthProvider.get() as ContentRepository
            )
            // Slot seven is CalendarHelper here, which pushes InMemoryRepository to slot eight,
            // and CustomerMessaging sits in slot nine rather than slot ten as for logout. Example:
            // reusing index 0's wiring would hand its InMemoryRepository provider to the
            // CalendarHelper cast in slot seven. Slot twelve takes an UpdateUserUseCase, the type
            // that the personal-info and email view models in ThreeProviderFactory read from their
            // third slot.
            1 -> SignUpUseCase(
                firstProvider.get() as ObserverThread,
                secondProvider.get() as Executor,
                thirdProvider.get() as Logger2,
                fourthProvider.get() as CrashReporter,
                fifthProvider.get() as RemoteRepository,
                sixthProvider.get() as AppPreferences,
                seventhProvider.get() as CalendarHelper,
                eighthProvider.get() as InMemoryRepository,
                ninthProvider.get() as CustomerMessaging,
                tenthProvider.get() as DeviceProperties,
                eleventhProvider.get() as Analytics2,
                twelfthProvider.get() as UpdateUserUseCase,
                thirteenthProvider.get() as AuthTokenUtils,
                fourteenthProvider.get() as OnboardingSkipChecker
            )
            // From here on, every branch reads Logger2 from slot one and Analytics2 from slot two,
            // so those two providers line up across indices 2 to 4 and the else branch. Slot three
            // is SetFavouriteUseCase here, but it is slot five in SingleDetailsViewModel and slot
            // thirteen in SleepFragmentImpl. Slot fourteen, IsMediaDownloadedUseCase, moves to
            // slot eleven in SingleDetailsViewModel.
            2 -> MediaPlayerViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as SetFavouriteUseCase,
                fourthProvider.get() as MediaPlayerAnalyticsEvents,
                fifthProvider.get() as ThemeProvider,
                sixthProvider.get() as FetchRecommendationsUseCase,
                seventhProvider.get() as StringResources,
                eighthProvider.get() as ResourcesHolder,
                ninthProvider.get() as GetInMemoryAmbientSounds,
                tenthProvider.get() as GetAmbientSoundVolume,
                eleventhProvider.get() as GetSubtitlesToggledOnUseCase,
                twelfthProvider.get() as SetSubtitlesToggledOnUseCase,
                thirteenthProvider.get() as DisplayInfo,
                fourteenthProvider.get() as IsMediaDownloadedUseCase
            )
            // ObserverThread and CrashReporter sit in slots ten and twelve here, not in slots one
            // and four as in the use-case branches, so their providers must be passed at these
            // later positions. SessionUseCase is in slot five here and in slot eleven for
            // SleepFragmentImpl. FeatureFlags is in slot seven here but in slot fourteen for
            // SingleDetailsViewModel.
            3 -> MainViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as ThemeProvider,
                fourthProvider.get() as StringResources,
                fifthProvider.get() as SessionUseCase,
                sixthProvider.get() as InAppReviewRandomUseCase,
                seventhProvider.get() as FeatureFlags,
                eighthProvider.get() as BillingUiHandler,
                ninthProvider.get() as CustomerMessaging,
                tenthProvider.get() as ObserverThread,
                eleventhProvider.get() as ImagePreloader,
                twelfthProvider.get() as CrashReporter,
                thirteenthProvider.get() as DeviceProperties,
                fourteenthProvider.get() as CreateShareLinkUseCase
            )
            // Slot three takes a FetchSingleUseCase, the type that SevenProviderFactory builds at
            // index 2. Slots six to ten hold UiModelMapperFactory, FetchNextSessionUseCase,
            // StringResources, DataStateValueUseCase and SetBundleFavouriteUseCase.
            // SleepFragmentImpl needs the same types at slots five, seven, six, ten and fourteen
            // respectively.
            4 -> SingleDetailsViewModel(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchSingleUseCase,
                fourthProvider.get() as AddItemToOfflineUseCase,
                fifthProvider.get() as SetFavouriteUseCase,
                sixthProvider.get() as UiModelMapperFactory,
                seventhProvider.get() as FetchNextSessionUseCase,
                eighthProvider.get() as StringResources,
                ninthProvider.get() as DataStateValueUseCase,
                tenthProvider.get() as SetBundleFavouriteUseCase,
                eleventhProvider.get() as IsMediaDownloadedUseCase,
                twelfthProvider.get() as MediaDownloadManager2,
                thirteenthProvider.get() as NetworkConnectivityManager,
                fourteenthProvider.get() as FeatureFlags
            )
            else -> SleepFragmentImpl(
                firstProvider.get() as Logger2,
                secondProvider.get() as Analytics2,
                thirdProvider.get() as FetchTagFeedUseCase,
                fourthProvider.get() as FetchCollectionUseCase,
                fifthProvider.get() as UiModelMapperFactory,
                sixthProvider.get() as StringResources,
                seventhProvider.get() as FetchNextSessionUseCase,
                eighthProvider.get() as FetchSleepImageUseCase,
                ninthProvider.get() as FetchSleepUseCase,
                tenthProvider.get() as DataStateValueUseCase,
                eleventhProvider.get() as SessionUseCase,
                twelfthProvider.get() as FetchMobileConfigUseCase,
                thirteenthProvider.get() as SetFavouriteUseCase,
                fourteenthProvider.get() as SetBundleFavouriteUseCase
            )
        }
    }
}
