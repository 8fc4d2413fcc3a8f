/*
 * Builds the app's object graph by hand and hands it to the application and to each injected
 * activity, fragment, service and widget provider. The constructor creates shared providers in
 * dependency order. init then calls initCoreGraph and initFeatureGraph, which fill the lateinit
 * providers and gather the view-model providers into one class-keyed map behind
 * viewModelFactoryProvider. buildInjectorMap maps each injectable class to a switching-provider
 * field that holds this component, and androidInjector wraps that map in a
 * DispatchingAndroidInjector. injectMembers, given the MCApplication, stores that injector and a
 * set of resolved services on it.
 */
package app.di2

import android.content.Context
import android.util.DisplayMetrics

import com.daltetia.android.base.MCApplication
import com.daltetia.android.data.local.PreferencesLocalRepository_Factory
import com.daltetia.android.data.local.PreferencesOfflineFeedRepository_Factory
import com.daltetia.android.data.local.PreferencesOfflineMediaRepository_Factory
import com.daltetia.android.data.local.PreferencesThemeRepository_Factory
import com.daltetia.android.data.local.PreferencesWidgetRepository_Factory
import com.daltetia.android.mediaplayer.MediaPlayerEngine
import com.daltetia.android.mediaplayer.download.MCDownloadService
import com.daltetia.android.push.MCFirebaseMessagingService
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import com.daltetia.android.widget.daily.DailyWidgetProvider
import com.daltetia.android.widget.dailyquote.DailyQuoteWidgetProvider

import app.analytics.AnalyticsFactory
import app.bundle.ScreenProvider as FifteenProviderFactory
import app.challenge.SwitchingProvider as TwelveProviderFactory
import dagger.internal.MapBuilder
import app.reporting.CrashReporter
import app.device.DeviceProperties
import app.di.InstanceProvider
import app.di.Provider
import app.di.ProviderMap
import app.di.ScopedProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.MembersInjector
import app.di2.IndexedSupplier as ExtraSwitchingProvider
import app.di2.SecondIndexedSupplier as ServiceSwitchingProvider
import ui.display.DeviceScreen
import app.enums.UpdatePreferencesUseCase
import app.fetch.FiveProviderFactory
import app.fetch.FourProviderFactory
import app.features.FeatureFlags
import app.graphql.CachePolicyMapper
import app.home.HomeScreenFactory as HomeMainViewModelFactory
import app.install.TrackAppInstallUseCase
import app.library2.LibraryFragment
import app.lifecycle.AppLifecycleObserver
import logging.Logger2 as Logger
import messaging.CustomerMessaging
import app.modules.AppModulePairProvider
import app.modules.AppModuleProvider
import app.modules.AppModuleTripleProvider
import app.modules.MapperModulePairProvider
import providers.DataStoreProvider as MapperModuleProvider
import app.modules.ModuleQuadProvider
import providers.DependencyFactory as PairProvider
import app.modules.SeventeenProviderFactory
import providers.DataStoreKinds as StaticProviders
import providers.SwitchableProvider as ValueProvider
import player.PlayerProvider as PlayerViewModelFactory
import app.providers.eight.EightProviderFactory
import app.providers.fourteen.FourteenProviderFactory
import app.usecase.mapping.UseCaseProvider as NineProviderFactory
import app.repository.SwitchingProvider as OneProviderFactory
import app.providers.seven.SevenProviderFactory
import app.usecase2.DependencyFactory as SixProviderFactory
import app.providers.ten.TenProviderFactory
import app.settings.SwitchingProvider as ThirteenProviderFactory
import app.providers.three.ThreeProviderFactory
import app.store.AppPreferences
import app.store.RemoteRepository
import timezone.UpdateTimezoneUseCase
import ui.Analytics2 as Analytics
import schedulers.AndroidSchedulers
import providers.SingletonFactory
import app.util3.CalendarHelper

import java.util.LinkedHashMap
import java.util.concurrent.Executor

/**
 * The constructor takes the two module objects that the provider chains start from, plus the
 * application. application is nullable in the signature, but init rejects null before anything
 * reads it. The class is a MembersInjector<Any> and so accepts any object, but injectMembers casts
 * to MCApplication, so the application is the only thing it can inject.
 */
class ApplicationComponent(
    cachePolicyMapper: CachePolicyMapper,
    companionModule: app.graphql.Companion,
    application: MCApplication?
) : MembersInjector<Any> {

    /**
     * These are assigned only inside initCoreGraph and initFeatureGraph, both called at the end of
     * init. initFeatureGraph sets 85 to 92 and 110; initCoreGraph sets the rest. Reading any of
     * them before those calls throws Kotlin's UninitializedPropertyAccessException. Because they
     * are var, a later call to either method replaces them with new provider objects.
     */
    lateinit var personalInfoParentViewModelProvider: SixProviderFactory
    lateinit var selectReferrerViewModelProvider: ThreeProviderFactory
    lateinit var offlineLibraryViewModelProvider: NineProviderFactory
    lateinit var historyViewModelProvider: TenProviderFactory
    /**
     * Built at the end of initFeatureGraph over the map of view-model providers. Each provider
     * must therefore be assigned before its registerProvider line runs.
     */
    lateinit var viewModelFactoryProvider: Provider<androidx.lifecycle.ViewModelProvider.Factory>
    /**
     * Read once, right after init, into viewThemeFactoryProvider as
     * Provider<app.contract.ViewThemeFactory>. Reassigning this var later leaves that field on the
     * old provider.
     */
    lateinit var contextBoundServiceFactory: Provider<*>
    /**
     * Re-exposed after init as reviewRequesterProvider, cast to
     * Provider<app.review.ReviewRequester>.
     */
    lateinit var appContextServiceFactory: Provider<*>
    /**
     * Re-exposed after init as billingManagerProvider, cast to
     * Provider<app.billing.BillingManager>.
     */
    lateinit var playerServiceFactory: Provider<*>
    lateinit var mediaPlayerViewModelProvider: FourteenProviderFactory
    lateinit var questionSheetViewModelProvider: FourProviderFactory
    lateinit var libraryFragmentImplProvider: TwelveProviderFactory
    lateinit var miniFragmentPresenterProvider: TwelveProviderFactory
    lateinit var podcastViewModelProvider: NineProviderFactory
    lateinit var tieredSubscriptionViewModelProvider: SevenProviderFactory
    lateinit var onboardingProvider: ThreeProviderFactory
    lateinit var genderViewModelProvider: ThreeProviderFactory
    lateinit var careerViewModelProvider: ThreeProviderFactory
    lateinit var preferredContentViewModelProvider: ThreeProviderFactory
    lateinit var searchViewModelProvider: ThirteenProviderFactory
    lateinit var profileNotificationViewModelProvider: FiveProviderFactory
    lateinit var sleepTimerViewModelProvider: ThreeProviderFactory
    lateinit var ambientSoundsViewModelProvider: SixProviderFactory
    lateinit var optionalOnboardingViewModelProvider: ThreeProviderFactory
    lateinit var articleViewModelProvider: NineProviderFactory
    lateinit var selectThemeViewModelProvider: FiveProviderFactory
    lateinit var seriesViewModelProvider: NineProviderFactory

    /**
     * A public, Java-visible field that points at this same component. Like the switching
     * providers below, it is assigned before the init block runs.
     */
    @JvmField val self: ApplicationComponent = this
    /**
     * Every switching provider below is created before init, receiving this component while its
     * later fields are still unassigned; the constructor only stores them. SwitchingProvider and
     * ExtraSwitchingProvider each use the numbers 0 to 29 once, and ServiceSwitchingProvider uses
     * 0 to 13. That gives 30 + 30 + 14 = 74, the size passed to MapBuilder. A number identifies an
     * entry only together with its class: 13 is courseDetails here, library under
     * ExtraSwitchingProvider, and signUpEntry under ServiceSwitchingProvider.
     */
    @JvmField val homeActivityFactory = SwitchingProvider(this, 10)
    /**
     * The numbers do not follow field order. This one takes 21, while the run below covers 0 to 20
     * and 22 to 29, so the full set used by a class shows only when every line using it is read.
     */
    @JvmField val mediaPlayerActivityFactory = SwitchingProvider(this, 21)
    @JvmField val forYouFragmentFactory = ExtraSwitchingProvider(this, 2)
    @JvmField val libraryFragmentFactory = ExtraSwitchingProvider(this, 13)
    @JvmField val profileFragmentFactory = ExtraSwitchingProvider(this, 24)
    @JvmField val seeAllFragmentFactory = ServiceSwitchingProvider(this, 5)
    @JvmField val singleDetailsFragmentFactory = ServiceSwitchingProvider(this, 11)
    @JvmField val topicDetailsFragmentFactory = ServiceSwitchingProvider(this, 12)
    @JvmField val signUpEntryFragmentFactory = ServiceSwitchingProvider(this, 13)
    @JvmField val selectMeditationFragmentFactory = SwitchingProvider(this, 0)
    @JvmField val selectTimeFragmentFactory = SwitchingProvider(this, 1)
    @JvmField val selectTopicFragmentFactory = SwitchingProvider(this, 2)
    @JvmField val curatingFragmentFactory = SwitchingProvider(this, 3)
    @JvmField val loginFragmentFactory = SwitchingProvider(this, 4)
    @JvmField val loginDeepLinkFragmentFactory = SwitchingProvider(this, 5)
    @JvmField val loginManualCodeFragmentFactory = SwitchingProvider(this, 6)
    @JvmField val topicPreferenceFragmentFactory = SwitchingProvider(this, 7)
    @JvmField val personalInfoFragmentFactory = SwitchingProvider(this, 8)
    @JvmField val subscriptionInfoFragmentFactory = SwitchingProvider(this, 9)
    @JvmField val splashScreenFragmentFactory = SwitchingProvider(this, 11)
    @JvmField val seeAllDailysFragmentFactory = SwitchingProvider(this, 12)
    @JvmField val courseDetailsFragmentFactory = SwitchingProvider(this, 13)
    @JvmField val courseSessionFragmentFactory = SwitchingProvider(this, 14)
    @JvmField val courseSessionTextFragmentFactory = SwitchingProvider(this, 15)
    @JvmField val firstNameFragmentFactory = SwitchingProvider(this, 16)
    @JvmField val shareIncomingBottomSheetFactory = SwitchingProvider(this, 17)
    @JvmField val shareIncomingNoSessionFactory = SwitchingProvider(this, 18)
    @JvmField val ratingBottomSheetFactory = SwitchingProvider(this, 19)
    @JvmField val sleepFragmentFactory = SwitchingProvider(this, 20)
    @JvmField val questionnaireBottomSheetFactory = SwitchingProvider(this, 22)
    @JvmField val featureFragmentConstantsFactory = SwitchingProvider(this, 23)
    /**
     * Uses the same number 24 as profileFragmentFactory, but under SwitchingProvider rather than
     * ExtraSwitchingProvider, so the two are separate provider objects behind separate map keys.
     */
    @JvmField val bundleFragmentFactory = SwitchingProvider(this, 24)
    @JvmField val challengeFragmentFactory = SwitchingProvider(this, 25)
    @JvmField val onBoardingFragmentFactory = SwitchingProvider(this, 26)
    @JvmField val devConsoleFragmentFactory = SwitchingProvider(this, 27)
    @JvmField val coursesScreenFactory = SwitchingProvider(this, 28)
    @JvmField val guestPassFragmentFactory = SwitchingProvider(this, 29)
    @JvmField val collectionFragmentFactory = ExtraSwitchingProvider(this, 0)
    @JvmField val feedFragmentFactory = ExtraSwitchingProvider(this, 1)
    @JvmField val singleDetailsBSFragmentFactory = ExtraSwitchingProvider(this, 3)
    @JvmField val momentDetailsBottomSheetFactory = ExtraSwitchingProvider(this, 4)
    @JvmField val mediaPlayerFragmentFactory = ExtraSwitchingProvider(this, 5)
    @JvmField val provideEmailBottomSheetFragmentFactory = ExtraSwitchingProvider(this, 6)
    @JvmField val provideEmailFragmentFactory = ExtraSwitchingProvider(this, 7)
    @JvmField val provideEmailAfterSubscriptionFactory = ExtraSwitchingProvider(this, 8)
    @JvmField val playlistFragmentFactory = ExtraSwitchingProvider(this, 9)
    @JvmField val mediaPlaylistPlayerFactory = ExtraSwitchingProvider(this, 10)
    @JvmField val questionSheetBSFragmentFactory = ExtraSwitchingProvider(this, 11)
    @JvmField val libraryDescriptorFactory = ExtraSwitchingProvider(this, 12)
    @JvmField val miniFragmentFactory = ExtraSwitchingProvider(this, 14)
    @JvmField val podcastFragmentFactory = ExtraSwitchingProvider(this, 15)
    @JvmField val tieredSubscriptionFactory = ExtraSwitchingProvider(this, 16)
    @JvmField val selectAgeRangeFactory = ExtraSwitchingProvider(this, 17)
    @JvmField val selectGenderFactory = ExtraSwitchingProvider(this, 18)
    @JvmField val careerSelectionFactory = ExtraSwitchingProvider(this, 19)
    @JvmField val preferredContentFactory = ExtraSwitchingProvider(this, 20)
    @JvmField val searchFragmentFactory = ExtraSwitchingProvider(this, 21)
    @JvmField val profileNotificationFactory = ExtraSwitchingProvider(this, 22)
    @JvmField val sleepTimerBottomSheetFactory = ExtraSwitchingProvider(this, 23)
    @JvmField val ambientSoundsBottomSheetFactory = ExtraSwitchingProvider(this, 25)
    @JvmField val optionalOnboardingFactory = ExtraSwitchingProvider(this, 26)
    @JvmField val articleFragmentFactory = ExtraSwitchingProvider(this, 27)
    @JvmField val selectThemeFragmentFactory = ExtraSwitchingProvider(this, 28)
    @JvmField val seriesFragmentFactory = ExtraSwitchingProvider(this, 29)
    /**
     * Numbers 4 and 6 to 10 of this class are the entries buildInjectorMap adds last. They serve
     * the messaging service, media engine, ambient player, download service and both widget
     * providers, not screens.
     */
    @JvmField val personalInfoParentFactory = ServiceSwitchingProvider(this, 0)
    @JvmField val selectReferrerFactory = ServiceSwitchingProvider(this, 1)
    @JvmField val offlineLibraryFactory = ServiceSwitchingProvider(this, 2)
    @JvmField val historyFragmentFactory = ServiceSwitchingProvider(this, 3)
    @JvmField val firebaseMessagingFactory = ServiceSwitchingProvider(this, 4)
    @JvmField val mediaPlayerEngineFactory = ServiceSwitchingProvider(this, 6)
    @JvmField val ambientSoundPlayerFactory = ServiceSwitchingProvider(this, 7)
    @JvmField val downloadServiceFactory = ServiceSwitchingProvider(this, 8)
    @JvmField val dailyQuoteWidgetFactory = ServiceSwitchingProvider(this, 9)
    @JvmField val dailyWidgetFactory = ServiceSwitchingProvider(this, 10)

    @JvmField val moduleValueProvider: ValueProvider
    /**
     * Fields typed Provider<*> give callers an untyped value, so the caller must cast the result
     * of get, as injectApplication does. The typed copies declared after init make that cast once,
     * at the field.
     */
    @JvmField val loggerFactory: Provider<*>
    @JvmField val executorFactory: Provider<*>
    @JvmField val crashReporterFactory: Provider<*>
    /**
     * Set only after the null check in init, from the constructor's application. contextFactory
     * and customerMessagingFactory are its only readers in this class.
     */
    @JvmField val applicationInstance: InstanceProvider
    @JvmField val contextFactory: Provider<*>
    @JvmField val preferencesDataStoreFactory: Provider<*>
    @JvmField val appPreferencesFactory: Provider<*>
    @JvmField val defaultSettingsFactory: Provider<*>
    @JvmField val localSettingsFactory: ThreeProviderFactory
    @JvmField val dataModuleFactory: Provider<*>
    @JvmField val appServiceFactory: Provider<*>
    @JvmField val apiServiceFactory: Provider<*>
    @JvmField val localDeviceFactory: Provider<*>
    @JvmField val remoteDataSourceFactory: Provider<*>
    @JvmField val crashMapperFactory: OneProviderFactory
    @JvmField val contextResourcesFactory: OneProviderFactory
    @JvmField val resourcesMapperFactory: OneProviderFactory
    @JvmField val carrierUtilsMapper: Provider<*>
    @JvmField val remoteRepositoryFactory: Provider<*>
    @JvmField val loggerMapperFactory: Provider<*>
    @JvmField val contentRepositoryFactory: Provider<*>
    @JvmField val contentUseCaseFactory: ThreeProviderFactory
    @JvmField val contentManagerFactory: Provider<*>
    @JvmField val defaultValuesFactory: Provider<*>
    @JvmField val userUseCaseFactory: EightProviderFactory
    @JvmField val syncManagerFactory: Provider<*>
    @JvmField val widgetRepositoryFactory: Provider<*>
    @JvmField val widgetProvider: OneProviderFactory
    @JvmField val themeRepositoryFactory: Provider<*>
    @JvmField val themeProvider: OneProviderFactory
    @JvmField val themeManagerFactory: Provider<*>
    @JvmField val analyticsFactory: Provider<*>
    @JvmField val customerMessagingFactory: Provider<*>
    @JvmField val featureFlagsFactory: Provider<*>
    @JvmField val contextServiceFactory: Provider<*>
    @JvmField val loggerServiceFactory: Provider<*>
    @JvmField val localUseCaseFactory: SevenProviderFactory
    @JvmField val offlineFeedRepositoryFactory: Provider<*>
    @JvmField val offlineFeedUseCaseFactory: SixProviderFactory
    @JvmField val contextHelperFactory: Provider<*>
    @JvmField val contextBoundFactory: Provider<*>
    @JvmField val routingFactory: FiveProviderFactory
    @JvmField val remoteUseCaseFactory: FiveProviderFactory
    @JvmField val loggingHelperFactory: Provider<*>
    @JvmField val loggingMapperFactory: OneProviderFactory
    @JvmField val contextMapperFactory: Provider<*>
    @JvmField val mixedUseCaseFactory: EightProviderFactory
    @JvmField val contentTrackingFactory: FiveProviderFactory
    @JvmField val contentEventsFactory: FiveProviderFactory
    @JvmField val libraryViewModelProvider: TwelveProviderFactory
    @JvmField val preferencesFlagsFactory: PairProvider
    @JvmField val appHelperFactory: ModuleQuadProvider
    @JvmField val appNavigationFactory: ModuleQuadProvider
    @JvmField val accountUseCaseFactory: FiveProviderFactory
    @JvmField val mainViewModelProvider: FourteenProviderFactory
    @JvmField val offlineContentFactory: SixProviderFactory
    @JvmField val widgetContentFactory: FourProviderFactory
    @JvmField val offlineUseCaseFactory: SixProviderFactory
    @JvmField val offlineLoggingUseCaseFactory: SevenProviderFactory
    @JvmField val preferencesUserFactory: PairProvider
    @JvmField val forYouViewModelProvider: SeventeenProviderFactory
    @JvmField val offlineMediaRepositoryFactory: Provider<*>
    @JvmField val startupUseCaseFactory: FourteenProviderFactory
    @JvmField val contentUserFactory: FourProviderFactory
    @JvmField val contentUserUpdateFactory: FourProviderFactory
    @JvmField val preferencesMapperFactory: OneProviderFactory
    @JvmField val profileViewModelProvider: ThirteenProviderFactory
    @JvmField val seeAllViewModelProvider: NineProviderFactory
    @JvmField val offlineFeedLoggingUseCaseFactory: SevenProviderFactory
    @JvmField val offlineFeedManagerFactory: ThreeProviderFactory
    @JvmField val offlineMediaMapperFactory: OneProviderFactory
    @JvmField val offlineMediaReaderFactory: OneProviderFactory
    @JvmField val offlineMediaWriterFactory: OneProviderFactory
    @JvmField val downloadManagerFactory: Provider<*>
    @JvmField val singleDetailsViewModelProvider: FourteenProviderFactory
    @JvmField val topicDetailsViewModelProvider: NineProviderFactory
    @JvmField val loggingUseCaseFactory: SixProviderFactory
    @JvmField val sessionUseCaseFactory: FourteenProviderFactory
    @JvmField val signUpViewModelProvider: FourProviderFactory
    @JvmField val meditationViewModelProvider: ThreeProviderFactory
    @JvmField val selectTimeViewModelProvider: ThreeProviderFactory
    @JvmField val contextUseCaseFactory: SevenProviderFactory
    @JvmField val selectTopicViewModelProvider: FiveProviderFactory
    @JvmField val calendarUseCaseFactory: SevenProviderFactory
    @JvmField val remoteLoggingUseCaseFactory: SixProviderFactory
    @JvmField val remoteQueryUseCaseFactory: FiveProviderFactory
    @JvmField val curatingViewModelProvider: FiveProviderFactory
    @JvmField val deviceUseCaseFactory: EightProviderFactory
    @JvmField val subscriptionUseCaseFactory: TenProviderFactory
    @JvmField val loginPresenterProvider: FourProviderFactory
    @JvmField val loginDeepLinkProvider: FiveProviderFactory
    @JvmField val loginManualCodeProvider: FourProviderFactory
    @JvmField val combinedUseCaseFactory: SixProviderFactory
    @JvmField val topicPreferenceViewModelProvider: FiveProviderFactory
    @JvmField val personalInfoViewModelProvider: ThreeProviderFactory
    @JvmField val splashViewModelProvider: TwelveProviderFactory
    @JvmField val onboardingViewModelProvider: NineProviderFactory
    @JvmField val subscriptionInfoViewModelProvider: FiveProviderFactory
    @JvmField val seeAllDailysViewModelProvider: NineProviderFactory
    @JvmField val contentLoaderFactory: ThreeProviderFactory
    @JvmField val courseDetailViewModelProvider: NineProviderFactory
    @JvmField val contentFetcherFactory: ThreeProviderFactory
    @JvmField val courseContentFactory: SevenProviderFactory
    @JvmField val courseSessionPresenterProvider: SixProviderFactory
    @JvmField val courseSessionTextViewModelProvider: PairProvider
    @JvmField val firstNameViewModelProvider: FourProviderFactory
    @JvmField val shareNoSessionViewModelProvider: FourProviderFactory
    @JvmField val offlineFeedStatusFactory: SevenProviderFactory
    @JvmField val shareModalViewModelProvider: SevenProviderFactory
    @JvmField val remoteLoggerUseCaseFactory: SixProviderFactory
    @JvmField val ratingViewModelProvider: SevenProviderFactory
    @JvmField val sleepFragmentImplProvider: FourteenProviderFactory
    @JvmField val sleepQuestionnaireViewModelProvider: SixProviderFactory
    @JvmField val featureViewModelProvider: PairProvider
    @JvmField val offlineContentManagerFactory: FiveProviderFactory
    @JvmField val bundleViewModelProvider: FifteenProviderFactory
    @JvmField val genericOnBoardingViewModelProvider: FiveProviderFactory
    @JvmField val challengeViewModelProvider: TwelveProviderFactory
    @JvmField val devConsoleViewModelProvider: FiveProviderFactory
    @JvmField val coursesViewModelProvider: TwelveProviderFactory
    @JvmField val homeContentFactory: SeventeenProviderFactory
    @JvmField val preferencesReaderFactory: OneProviderFactory
    @JvmField val preferencesUseCaseFactory: FiveProviderFactory
    @JvmField val preferencesComboUseCaseFactory: SixProviderFactory
    @JvmField val loggingHelperMapperFactory: OneProviderFactory
    @JvmField val homeMainViewModelProvider: HomeMainViewModelFactory
    @JvmField val guestPassViewModelProvider: FiveProviderFactory
    @JvmField val collectionViewModelProvider: NineProviderFactory
    @JvmField val feedControllerProvider: TwelveProviderFactory
    @JvmField val momentDetailsViewModelProvider: FifteenProviderFactory
    @JvmField val playerTrackingFactory: AppModuleTripleProvider
    @JvmField val playerContextFactory: Provider<*>
    @JvmField val loggerServiceMapperFactory: OneProviderFactory
    @JvmField val preferencesToggleFactory: OneProviderFactory
    @JvmField val preferencesOptionFactory: OneProviderFactory
    @JvmField val preferencesStateFactory: OneProviderFactory
    @JvmField val playerViewModelProvider: PlayerViewModelFactory
    @JvmField val provideEmailBottomSheetProvider: ThreeProviderFactory
    @JvmField val provideEmailViewModelProvider: SixProviderFactory
    @JvmField val playlistViewModelProvider: ThirteenProviderFactory

    companion object {
        @JvmStatic
        fun provideDisplayMetrics(component: ApplicationComponent): DeviceScreen {
            val context = component.contextFactory.get() as Context
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            return DeviceScreen(displayMetrics)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So the switching
     * providers above already exist here, and the typed fields declared after this block are read
     * only once it finishes. Each val is assigned exactly once, and the compiler refuses to read a
     * val before its assignment. The statements therefore follow the dependency chain, and moving
     * a line above something it takes will not compile.
     */
    init {
        moduleValueProvider = ValueProvider(companionModule)
        loggerFactory = ScopedProvider.of(AppModuleProvider(companionModule, moduleValueProvider, 5))
        // Wraps a StaticProviders constant directly instead of a new factory. This executor is the
        // second item of the schedulers, executor, logger, crash reporter run that opens many
        // use-case factories below.
        executorFactory = ScopedProvider.of(StaticProviders.OFFLINE_MEDIA)
        crashReporterFactory = ScopedProvider.of(OneProviderFactory(moduleValueProvider, 6))
        // Throws NullPointerException with this message when no application was passed. The check
        // comes after the first four providers, none of which takes the application, and before
        // applicationInstance, the first value that needs it.
        if (application == null) {
            throw NullPointerException("instance cannot be null")
        }
        applicationInstance = InstanceProvider(application)
        // AppModuleProvider over companionModule appears nine times in this class, with the
        // numbers 0 to 8 each used once; this one is 1. It must follow applicationInstance, which
        // it wraps.
        contextFactory = ScopedProvider.of(AppModuleProvider(companionModule, applicationInstance, 1))
        val preferencesNameProvider = MapperModuleProvider(cachePolicyMapper, 1)
        preferencesDataStoreFactory = ScopedProvider.of(
            MapperModulePairProvider(cachePolicyMapper, contextFactory, preferencesNameProvider, 1)
        )
        appPreferencesFactory = ScopedProvider.of(
            PreferencesLocalRepository_Factory.create(preferencesDataStoreFactory, loggerFactory)
        )
        defaultSettingsFactory = ScopedProvider.of(StaticProviders.OFFLINE)
        // Unlike the providers around it, this one is not wrapped in ScopedProvider.of. Its
        // readers here are apiServiceFactory and devConsoleViewModelProvider.
        localSettingsFactory = ThreeProviderFactory(appPreferencesFactory, loggerFactory, defaultSettingsFactory, 2)
        dataModuleFactory = ScopedProvider.of(MapperModuleProvider(cachePolicyMapper, 0))
        appServiceFactory = ScopedProvider.of(AppModulePairProvider(companionModule, contextFactory, loggerFactory, 1))
        // Client, API and API service are built in three steps that must stay in this order.
        // clientFactory takes the data module, logger, crash reporter and app service. apiFactory
        // adds moduleValueProvider on top of the client. apiServiceFactory then joins the API with
        // localSettingsFactory. Only the last is a field; the first two are locals, reachable only
        // through it.
        val clientFactory = ScopedProvider.of(
            ModuleQuadProvider(cachePolicyMapper, dataModuleFactory, loggerFactory, crashReporterFactory, appServiceFactory, 2)
        )
        val apiFactory = ScopedProvider.of(MapperModulePairProvider(cachePolicyMapper, moduleValueProvider, clientFactory, 4))
        apiServiceFactory = ScopedProvider.of(MapperModulePairProvider(cachePolicyMapper, localSettingsFactory, apiFactory, 0))
        // AppModulePairProvider with logger then context under 0, while appServiceFactory above
        // passes context then logger under 1. Each call follows its own argument order. This
        // provider is re-exposed as devicePropertiesProvider, and injectApplication casts it to
        // DeviceProperties.
        localDeviceFactory = ScopedProvider.of(AppModulePairProvider(companionModule, loggerFactory, contextFactory, 0))
        // Calls SixProviderFactory with cachePolicyMapper, five providers and no trailing number,
        // a different constructor from the other SixProviderFactory calls. Those all end in a
        // number, 0 to 16, each used once. remoteRepositoryFactory and contentRepositoryFactory
        // both read this provider.
        remoteDataSourceFactory = ScopedProvider.of(
            SixProviderFactory(
                cachePolicyMapper, loggerFactory, apiServiceFactory, dataModuleFactory, localDeviceFactory,
                appPreferencesFactory
            )
        )
        // Three unscoped mappers: crashMapperFactory over the crash reporter,
        // contextResourcesFactory over the context, and resourcesMapperFactory over
        // contextResourcesFactory itself. The third therefore depends on the second and must
        // follow it.
        crashMapperFactory = OneProviderFactory(crashReporterFactory, 3)
        contextResourcesFactory = OneProviderFactory(contextFactory, 5)
        resourcesMapperFactory = OneProviderFactory(contextResourcesFactory, 7)
        // Despite the field name, injectApplication casts what this provider yields to
        // CalendarHelper, and it is built from SingletonFactory(3).
        // remoteRepositoryFactory, sessionUseCaseFactory, calendarUseCaseFactory and
        // courseContentFactory all take it under this name.
        carrierUtilsMapper = ScopedProvider.of(SingletonFactory(3))
        // Joins the remote data source with the crash and resource mappers and carrierUtilsMapper.
        // Many use-case factories below take it as their fifth argument, and injectApplication
        // casts it to RemoteRepository.
        remoteRepositoryFactory = ScopedProvider.of(
            FiveProviderFactory(
                remoteDataSourceFactory, crashMapperFactory, loggerFactory, resourcesMapperFactory,
                carrierUtilsMapper, 0
            )
        )
        loggerMapperFactory = ScopedProvider.of(OneProviderFactory(loggerFactory, 2))
        // Takes the same inputs as remoteRepositoryFactory minus carrierUtilsMapper. After init it
        // is exposed twice: cast to app.fetch.RemoteRepository, and uncast as
        // contentRepositoryProvider.
        contentRepositoryFactory = ScopedProvider.of(
            FourProviderFactory(remoteDataSourceFactory, crashMapperFactory, loggerFactory, resourcesMapperFactory, 0)
        )
        contentUseCaseFactory = ThreeProviderFactory(contentRepositoryFactory, loggerFactory, crashReporterFactory, 11)
        contentManagerFactory = ScopedProvider.of(
            ThreeProviderFactory(loggerFactory, loggerMapperFactory, contentUseCaseFactory, 0)
        )
        defaultValuesFactory = ScopedProvider.of(StaticProviders.LOCAL)
        // A local, not wrapped in ScopedProvider.of. The whole init block passes this one object
        // wherever schedulersFactory appears, while the two init methods build their own.
        val schedulersFactory = SingletonFactory(4)
        // Follows the shape of many use cases here: schedulers, executor, logger, crash reporter
        // and remote repository first, then extra providers, then a number. analyticsFactory reads
        // it, so it has to be built before the analytics statement.
        userUseCaseFactory = EightProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerMapperFactory, appPreferencesFactory, defaultValuesFactory, 2
        )
        // Read by analyticsFactory, startupUseCaseFactory and homeContentFactory.
        syncManagerFactory = ScopedProvider.of(
            ThreeProviderFactory(remoteRepositoryFactory, appPreferencesFactory, loggerFactory, 1)
        )
        widgetRepositoryFactory = ScopedProvider.of(
            PreferencesWidgetRepository_Factory.create(preferencesDataStoreFactory, loggerFactory)
        )
        // analyticsFactory is its only reader.
        widgetProvider = OneProviderFactory(widgetRepositoryFactory, 24)
        themeRepositoryFactory = ScopedProvider.of(
            PreferencesThemeRepository_Factory.create(preferencesDataStoreFactory, loggerFactory)
        )
        // Read by themeManagerFactory on the next statement, and again by
        // selectThemeViewModelProvider in initCoreGraph.
        themeProvider = OneProviderFactory(themeRepositoryFactory, 22)
        // Re-exposed after init as themeProviderProvider. mainViewModelProvider,
        // homeMainViewModelProvider and both player view-model providers also take it.
        themeManagerFactory = ScopedProvider.of(AppModulePairProvider(companionModule, loggerFactory, themeProvider, 2))
        // Analytics takes eleven providers, including userUseCaseFactory, syncManagerFactory,
        // widgetProvider and themeManagerFactory, so all the theme and widget wiring has to come
        // first. Many screen providers from here on take analyticsFactory as their second
        // argument.
        analyticsFactory = ScopedProvider.of(
            AnalyticsFactory(
                contextFactory, loggerFactory, localDeviceFactory, contentManagerFactory, userUseCaseFactory,
                contextResourcesFactory, syncManagerFactory, crashReporterFactory, defaultValuesFactory,
                widgetProvider, themeManagerFactory
            )
        )
        // Combines the application with moduleValueProvider. injectApplication stores what this
        // yields in application.customerMessaging.
        customerMessagingFactory = ScopedProvider.of(PairProvider(applicationInstance, moduleValueProvider, 0))
        featureFlagsFactory = ScopedProvider.of(AppModuleProvider(companionModule, loggerFactory, 4))
        contextServiceFactory = ScopedProvider.of(AppModuleProvider(companionModule, contextFactory, 3))
        loggerServiceFactory = ScopedProvider.of(OneProviderFactory(loggerFactory, 1))
        // Ends with the preferences repository and takes loggerServiceFactory from the line above.
        // The library, courses, feed, topic details, sleep and search screens receive it.
        localUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerServiceFactory, appPreferencesFactory, 4
        )
        // The offline feed data store is built inline and kept in no field, so
        // offlineFeedRepositoryFactory is its only holder. This create call takes the logger
        // first; the local and offline media repository calls take the store first.
        val offlineFeedNameProvider = MapperModuleProvider(cachePolicyMapper, 2)
        offlineFeedRepositoryFactory = ScopedProvider.of(
            PreferencesOfflineFeedRepository_Factory.create(
                loggerFactory,
                ScopedProvider.of(MapperModulePairProvider(cachePolicyMapper, contextFactory, offlineFeedNameProvider, 2))
            )
        )
        offlineFeedUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            offlineFeedRepositoryFactory, 1
        )
        // Two context-based providers. contextHelperFactory (7) is re-exposed as
        // stringResourcesProvider and goes to many screen providers. contextBoundFactory (0) feeds
        // routingFactory and, in initFeatureGraph, contextBoundServiceFactory.
        contextHelperFactory = ScopedProvider.of(AppModuleProvider(companionModule, contextFactory, 7))
        contextBoundFactory = ScopedProvider.of(AppModuleProvider(companionModule, contextFactory, 0))
        // Takes userUseCaseFactory and contextResourcesFactory as well as the two context
        // providers above, so all four must come before it.
        routingFactory = FiveProviderFactory(
            contextHelperFactory, contextBoundFactory, loggerFactory, userUseCaseFactory, contextResourcesFactory, 18
        )
        // Several use cases get exactly these five inputs and differ only in their number: 4 here,
        // 2 for accountUseCase, 9 for remoteQuery, 3 for dailys, 11 for share, 5 for
        // questionnaire, 10 for bundle, 6 and 8 for challenge, and 1 for guestPass.
        remoteUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 4
        )
        loggingHelperFactory = ScopedProvider.of(OneProviderFactory(loggerFactory, 0))
        loggingMapperFactory = OneProviderFactory(loggingHelperFactory, 12)
        // A scoped wrapper over the context, re-exposed uncast after init as
        // imagePreloaderProvider.
        contextMapperFactory = ScopedProvider.of(OneProviderFactory(contextFactory, 25))
        mixedUseCaseFactory = EightProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            contextMapperFactory, appPreferencesFactory, loggerServiceFactory, 1
        )
        // contentTrackingFactory and contentEventsFactory get identical inputs and differ only in
        // 16 versus 15. Both take analyticsFactory, so both must follow it.
        contentTrackingFactory = FiveProviderFactory(
            contentRepositoryFactory, analyticsFactory, loggingHelperFactory, loggerFactory, crashReporterFactory, 16
        )
        contentEventsFactory = FiveProviderFactory(
            contentRepositoryFactory, analyticsFactory, loggingHelperFactory, loggerFactory, crashReporterFactory, 15
        )
        // Five TwelveProviderFactory calls get exactly these twelve providers and differ only in
        // their number. It is 3 here for LibraryViewModel, 1 for coursesViewModelProvider and 2
        // for feedControllerProvider. In initCoreGraph it is 4 for miniFragmentPresenterProvider
        // and 5 for libraryFragmentImplProvider.
        libraryViewModelProvider = TwelveProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, offlineFeedUseCaseFactory, routingFactory,
            contextHelperFactory, remoteUseCaseFactory, loggingMapperFactory, userUseCaseFactory,
            mixedUseCaseFactory, contentTrackingFactory, contentEventsFactory, 3
        )
        // Pairs preferences with feature flags. mainViewModelProvider and
        // homeMainViewModelProvider read it.
        preferencesFlagsFactory = PairProvider(appPreferencesFactory, featureFlagsFactory, 1)
        appHelperFactory = ModuleQuadProvider(
            companionModule, loggerFactory, contextFactory, analyticsFactory, crashReporterFactory, 0
        )
        appNavigationFactory = ModuleQuadProvider(
            companionModule, loggerFactory, contextHelperFactory, appHelperFactory, analyticsFactory, 1
        )
        accountUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 2
        )
        mainViewModelProvider = FourteenProviderFactory(
            loggerFactory, analyticsFactory, themeManagerFactory, contextHelperFactory, userUseCaseFactory,
            preferencesFlagsFactory, featureFlagsFactory, appNavigationFactory, customerMessagingFactory,
            schedulersFactory, contextMapperFactory, crashReporterFactory, localDeviceFactory,
            accountUseCaseFactory, 3
        )
        // A local that only forYouViewModelProvider reads. Besides the common five inputs it takes
        // the widget repository and userUseCaseFactory.
        val widgetUseCaseFactory = NineProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerServiceFactory, appPreferencesFactory, widgetRepositoryFactory, userUseCaseFactory, 0
        )
        val contextPreferencesUseCaseFactory = EightProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            contextMapperFactory, appPreferencesFactory, loggerServiceFactory, 0
        )
        // Joins the content, offline feed and preferences repositories. The download manager and
        // controller, forYouViewModelProvider and the ambient sounds view model read it.
        offlineContentFactory = SixProviderFactory(
            contentRepositoryFactory, offlineFeedRepositoryFactory, appPreferencesFactory, loggerServiceFactory,
            loggerFactory, crashReporterFactory, 11
        )
        widgetContentFactory = FourProviderFactory(
            contentRepositoryFactory, widgetRepositoryFactory, loggerFactory, crashReporterFactory, 4
        )
        // A local over the widget repository and widgetContentFactory; only
        // forYouViewModelProvider reads it.
        val widgetManagerFactory = ThreeProviderFactory(loggerFactory, widgetRepositoryFactory, widgetContentFactory, 13)
        offlineUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            offlineFeedRepositoryFactory, 6
        )
        // A field because ratingViewModelProvider and the history use case in initFeatureGraph
        // read it, besides forYouViewModelProvider.
        offlineLoggingUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            offlineFeedRepositoryFactory, loggerMapperFactory, 6
        )
        preferencesUserFactory = PairProvider(appPreferencesFactory, userUseCaseFactory, 2)
        forYouViewModelProvider = SeventeenProviderFactory(
            loggerFactory, analyticsFactory, widgetUseCaseFactory, contextPreferencesUseCaseFactory, routingFactory,
            contextHelperFactory, userUseCaseFactory, mixedUseCaseFactory, offlineContentFactory,
            remoteUseCaseFactory, loggingMapperFactory, widgetManagerFactory, contentTrackingFactory,
            contentEventsFactory, offlineUseCaseFactory, offlineLoggingUseCaseFactory, preferencesUserFactory
        )
        // The third store set. Its repository create call takes the scoped data store first and
        // the logger second.
        val offlineMediaNameProvider = MapperModuleProvider(cachePolicyMapper, 3)
        offlineMediaRepositoryFactory = ScopedProvider.of(
            PreferencesOfflineMediaRepository_Factory.create(
                ScopedProvider.of(MapperModulePairProvider(cachePolicyMapper, contextFactory, offlineMediaNameProvider, 3)),
                loggerFactory
            )
        )
        // Takes all three preference-store repositories (widget, offline media and offline feed),
        // so it must follow offlineMediaRepositoryFactory. The profile, splash, onboarding, dev
        // console, home, provide-email and personal-info-parent providers take it.
        startupUseCaseFactory = FourteenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            appPreferencesFactory, loggerMapperFactory, loggerServiceFactory, analyticsFactory,
            customerMessagingFactory, syncManagerFactory, widgetRepositoryFactory, offlineMediaRepositoryFactory,
            offlineFeedRepositoryFactory, 0
        )
        // contentUserFactory and contentUserUpdateFactory get the same four inputs under 1 and 2.
        // The profile and profile notification view models take both.
        contentUserFactory = FourProviderFactory(
            contentRepositoryFactory, userUseCaseFactory, loggerFactory, crashReporterFactory, 1
        )
        contentUserUpdateFactory = FourProviderFactory(
            contentRepositoryFactory, userUseCaseFactory, loggerFactory, crashReporterFactory, 2
        )
        // Of the mappers over appPreferencesFactory here, only preferencesMapperFactory is a
        // field. sessionUseCaseFactory, onboardingUseCaseFactory and
        // optionalOnboardingViewModelProvider in initCoreGraph read it later.
        preferencesMapperFactory = OneProviderFactory(appPreferencesFactory, 19)
        val preferencesUserMapperFactory = PairProvider(appPreferencesFactory, userUseCaseFactory, 3)
        val preferencesValueFactory = OneProviderFactory(appPreferencesFactory, 15)
        val preferencesKeyFactory = OneProviderFactory(appPreferencesFactory, 14)
        profileViewModelProvider = ThirteenProviderFactory(
            loggerFactory, analyticsFactory, localDeviceFactory, startupUseCaseFactory, userUseCaseFactory,
            contentUserFactory, contentUserUpdateFactory, preferencesMapperFactory, mixedUseCaseFactory,
            preferencesUserMapperFactory, preferencesValueFactory, preferencesUserFactory, preferencesKeyFactory, 2
        )
        seeAllViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, offlineFeedUseCaseFactory, routingFactory, remoteUseCaseFactory,
            contextHelperFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 6
        )
        // Read by the single details, article, player and home content providers.
        offlineFeedLoggingUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            offlineFeedRepositoryFactory, loggerServiceFactory, 2
        )
        // Read by the bundle, moment details, single details and playlist view models.
        offlineFeedManagerFactory = ThreeProviderFactory(offlineFeedRepositoryFactory, loggerFactory, crashReporterFactory, 7)
        offlineMediaMapperFactory = OneProviderFactory(offlineMediaRepositoryFactory, 18)
        // The reader (16) and writer (17) over the offline media repository go together into
        // downloadManagerFactory and downloadControllerFactory. The writer alone also goes to the
        // offline library content in initFeatureGraph.
        offlineMediaReaderFactory = OneProviderFactory(offlineMediaRepositoryFactory, 16)
        offlineMediaWriterFactory = OneProviderFactory(offlineMediaRepositoryFactory, 17)
        downloadManagerFactory = ScopedProvider.of(
            NineProviderFactory(
                companionModule, contextFactory, contextServiceFactory, offlineMediaReaderFactory,
                contextMapperFactory, loggerFactory, offlineMediaWriterFactory, offlineContentFactory,
                appServiceFactory
            )
        )
        // Takes downloadManagerFactory and offlineMediaMapperFactory, so it must follow both. The
        // moment details, bundle and playlist view models take the same pair.
        singleDetailsViewModelProvider = FourteenProviderFactory(
            loggerFactory, analyticsFactory, offlineFeedLoggingUseCaseFactory, offlineFeedManagerFactory,
            contentTrackingFactory, routingFactory, remoteUseCaseFactory, contextHelperFactory,
            loggingMapperFactory, contentEventsFactory, offlineMediaMapperFactory, downloadManagerFactory,
            appServiceFactory, featureFlagsFactory, 4
        )
        topicDetailsViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, routingFactory, remoteUseCaseFactory,
            contextHelperFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 10
        )
        loggingUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerMapperFactory, 10
        )
        // Read only by signUpViewModelProvider and onboardingUseCaseFactory.
        sessionUseCaseFactory = FourteenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            appPreferencesFactory, carrierUtilsMapper, loggerMapperFactory, customerMessagingFactory,
            localDeviceFactory, analyticsFactory, loggingUseCaseFactory, defaultValuesFactory,
            preferencesMapperFactory, 1
        )
        signUpViewModelProvider = FourProviderFactory(
            loggerFactory, analyticsFactory, sessionUseCaseFactory, contextHelperFactory, 10
        )
        // Many screens take only logger, analytics and contextHelperFactory, differing only in
        // number: 20 here, 21 next, then 14, 16, 15, 18, 24 and 19 in the init methods.
        // ThreeProviderFactory is built 25 times in this class, with 0 to 24 each used once.
        meditationViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 20)
        selectTimeViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 21)
        // Read by the select topic, curating and splash providers and by combinedUseCaseFactory.
        contextUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            contextMapperFactory, loggerMapperFactory, 5
        )
        selectTopicViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, routingFactory, contextUseCaseFactory, contextHelperFactory, 25
        )
        // A field because personalInfoUseCaseFactory and personalInfoParentViewModelProvider in
        // initFeatureGraph read it.
        calendarUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            carrierUtilsMapper, appPreferencesFactory, 8
        )
        val loggerServiceUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerServiceFactory, 2
        )
        remoteLoggingUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, loggerMapperFactory,
            remoteRepositoryFactory, 8
        )
        remoteQueryUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 9
        )
        // Built from other use cases rather than from the repositories, so all seven use cases it
        // takes must exist first. Only curatingViewModelProvider reads it.
        val onboardingUseCaseFactory = ThirteenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, calendarUseCaseFactory,
            loggerServiceUseCaseFactory, remoteLoggingUseCaseFactory, remoteQueryUseCaseFactory,
            sessionUseCaseFactory, userUseCaseFactory, defaultSettingsFactory, loggingUseCaseFactory,
            preferencesMapperFactory, 0
        )
        curatingViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, onboardingUseCaseFactory, contextUseCaseFactory, 23
        )
        // Kept as a field because, besides subscription, splash and onboarding here, initCoreGraph
        // reads it for subscriptionDeviceUseCaseFactory.
        deviceUseCaseFactory = EightProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            appPreferencesFactory, localDeviceFactory, analyticsFactory, 3
        )
        // The three login providers below share it, and homeContentFactory reads it too.
        subscriptionUseCaseFactory = TenProviderFactory(
            contentRepositoryFactory, remoteRepositoryFactory, loggerFactory, crashReporterFactory,
            analyticsFactory, appPreferencesFactory, loggerMapperFactory, customerMessagingFactory,
            deviceUseCaseFactory, localDeviceFactory, 0
        )
        loginPresenterProvider = FourProviderFactory(
            loggerFactory, analyticsFactory, subscriptionUseCaseFactory, contextHelperFactory, 5
        )
        // A local used only by loginDeepLinkProvider.
        val loggerHelperFactory = OneProviderFactory(loggerFactory, 26)
        loginDeepLinkProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, subscriptionUseCaseFactory, loggerHelperFactory, contextHelperFactory, 21
        )
        loginManualCodeProvider = FourProviderFactory(
            loggerFactory, analyticsFactory, subscriptionUseCaseFactory, contextHelperFactory, 6
        )
        // Built from two use cases rather than the repository. It is a field because
        // personalInfoUseCaseFactory in initFeatureGraph reads it.
        combinedUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteQueryUseCaseFactory,
            contextUseCaseFactory, 4
        )
        topicPreferenceViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, routingFactory, combinedUseCaseFactory, calendarUseCaseFactory, 28
        )
        personalInfoViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, loggingUseCaseFactory, 22)
        // The widest screen provider in init after home. It reads widgetContentFactory,
        // startupUseCaseFactory and deviceUseCaseFactory, so it must follow all three.
        splashViewModelProvider = TwelveProviderFactory(
            loggerFactory, analyticsFactory, userUseCaseFactory, deviceUseCaseFactory, localDeviceFactory,
            contextUseCaseFactory, featureFlagsFactory, startupUseCaseFactory, contextHelperFactory,
            widgetContentFactory, routingFactory, appServiceFactory, 6
        )
        onboardingViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, deviceUseCaseFactory, localDeviceFactory, featureFlagsFactory,
            startupUseCaseFactory, contextHelperFactory, appServiceFactory, userUseCaseFactory, 9
        )
        subscriptionInfoViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, routingFactory, userUseCaseFactory, contextHelperFactory, 27
        )
        val dailysUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 3
        )
        seeAllDailysViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, dailysUseCaseFactory, contextHelperFactory, routingFactory,
            remoteUseCaseFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 7
        )
        // contentLoaderFactory (3) and contentFetcherFactory (4) list the logger, crash reporter
        // and content repository in that order. The ThreeProviderFactory calls numbered 11, 12, 9,
        // 8 and 10 put the repository first. Keep each call's order as it is.
        contentLoaderFactory = ThreeProviderFactory(loggerFactory, crashReporterFactory, contentRepositoryFactory, 3)
        courseDetailViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, contentLoaderFactory, routingFactory, contextHelperFactory,
            remoteUseCaseFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 3
        )
        contentFetcherFactory = ThreeProviderFactory(loggerFactory, crashReporterFactory, contentRepositoryFactory, 4)
        // Takes carrierUtilsMapper, contentUseCaseFactory, the loader and the fetcher. Only
        // courseSessionPresenterProvider reads it.
        courseContentFactory = SevenProviderFactory(
            loggerFactory, crashReporterFactory, analyticsFactory, carrierUtilsMapper, contentUseCaseFactory,
            contentLoaderFactory, contentFetcherFactory, 9
        )
        courseSessionPresenterProvider = SixProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, contentFetcherFactory, courseContentFactory,
            routingFactory, 13
        )
        courseSessionTextViewModelProvider = PairProvider(loggerFactory, analyticsFactory, 4)
        firstNameViewModelProvider = FourProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, loggingUseCaseFactory, 7
        )
        val shareUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 11
        )
        shareNoSessionViewModelProvider = FourProviderFactory(
            loggerFactory, analyticsFactory, routingFactory, shareUseCaseFactory, 9
        )
        // Read by the share modal, home content and moment details providers.
        offlineFeedStatusFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerServiceFactory, offlineFeedRepositoryFactory, 1
        )
        shareModalViewModelProvider = SevenProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, routingFactory, shareUseCaseFactory,
            offlineFeedStatusFactory, contentLoaderFactory, 11
        )
        val ratingContentFactory = FourProviderFactory(
            contentRepositoryFactory, appPreferencesFactory, loggerFactory, crashReporterFactory, 3
        )
        remoteLoggerUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerMapperFactory, 9
        )
        ratingViewModelProvider = SevenProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, ratingContentFactory, userUseCaseFactory,
            remoteLoggerUseCaseFactory, offlineLoggingUseCaseFactory, 10
        )
        val sleepLoggerUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerServiceFactory, 3
        )
        val sleepPreferencesUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerServiceFactory, appPreferencesFactory, 3
        )
        // Registered under sleep.SleepFragmentImpl, while the injector map keys
        // sleepFragmentFactory under sleep.SleepFragmentDescriptor.
        sleepFragmentImplProvider = FourteenProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, offlineFeedUseCaseFactory, routingFactory,
            contextHelperFactory, remoteUseCaseFactory, sleepLoggerUseCaseFactory, sleepPreferencesUseCaseFactory,
            loggingMapperFactory, userUseCaseFactory, mixedUseCaseFactory, contentTrackingFactory,
            contentEventsFactory, 5
        )
        val questionnaireUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 5
        )
        sleepQuestionnaireViewModelProvider = SixProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, questionnaireUseCaseFactory, routingFactory,
            userUseCaseFactory, 16
        )
        featureViewModelProvider = PairProvider(loggerFactory, analyticsFactory, 5)
        // Read by the bundle, home content, podcast, series and playlist providers.
        offlineContentManagerFactory = FiveProviderFactory(
            contentRepositoryFactory, appServiceFactory, offlineFeedRepositoryFactory, loggerFactory,
            crashReporterFactory, 13
        )
        val bundleUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 10
        )
        // Fifteen providers plus 0. momentDetailsViewModelProvider uses the same class with 1.
        bundleViewModelProvider = FifteenProviderFactory(
            loggerFactory, analyticsFactory, offlineContentManagerFactory, bundleUseCaseFactory, routingFactory,
            contextHelperFactory, userUseCaseFactory, remoteUseCaseFactory, loggingMapperFactory,
            contentTrackingFactory, contentEventsFactory, offlineMediaMapperFactory, downloadManagerFactory,
            offlineFeedManagerFactory, featureFlagsFactory, 0
        )
        genericOnBoardingViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, remoteLoggingUseCaseFactory, routingFactory, 24
        )
        // The three challenge use cases are locals, since only challengeViewModelProvider reads
        // them.
        val challengeOfflineUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            offlineFeedRepositoryFactory, 0
        )
        val challengeUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 6
        )
        val challengeProgressUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 8
        )
        challengeViewModelProvider = TwelveProviderFactory(
            loggerFactory, analyticsFactory, challengeOfflineUseCaseFactory, challengeUseCaseFactory,
            challengeProgressUseCaseFactory, routingFactory, contextHelperFactory, userUseCaseFactory,
            remoteUseCaseFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 0
        )
        // The only screen provider here that takes localSettingsFactory.
        devConsoleViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, localSettingsFactory, startupUseCaseFactory, localDeviceFactory, 19
        )
        coursesViewModelProvider = TwelveProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, offlineFeedUseCaseFactory, routingFactory,
            contextHelperFactory, remoteUseCaseFactory, loggingMapperFactory, userUseCaseFactory,
            mixedUseCaseFactory, contentTrackingFactory, contentEventsFactory, 1
        )
        // Two locals that only homeContentFactory reads.
        val homeOfflineFactory = FiveProviderFactory(
            contentRepositoryFactory, loggerFactory, crashReporterFactory, appServiceFactory,
            offlineFeedRepositoryFactory, 12
        )
        val homeLoggingFactory = ThreeProviderFactory(loggerMapperFactory, loggerFactory, crashReporterFactory, 6)
        homeContentFactory = SeventeenProviderFactory(
            companionModule, loggerFactory, subscriptionUseCaseFactory, offlineFeedStatusFactory,
            offlineFeedLoggingUseCaseFactory, contentLoaderFactory, offlineContentManagerFactory,
            homeOfflineFactory, homeLoggingFactory, routingFactory, userUseCaseFactory, contextHelperFactory,
            analyticsFactory, syncManagerFactory, crashReporterFactory, moduleValueProvider, featureFlagsFactory
        )
        preferencesReaderFactory = OneProviderFactory(appPreferencesFactory, 8)
        preferencesUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, appPreferencesFactory, 7
        )
        preferencesComboUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, mixedUseCaseFactory,
            preferencesUseCaseFactory, 7
        )
        loggingHelperMapperFactory = OneProviderFactory(loggingHelperFactory, 13)
        // A scoped local that only homeMainViewModelProvider reads.
        val downloadControllerFactory = ScopedProvider.of(
            EightProviderFactory(
                contextFactory, contextServiceFactory, offlineMediaReaderFactory, contextMapperFactory,
                loggerFactory, offlineContentFactory, offlineMediaWriterFactory, appServiceFactory, 4
            )
        )
        // Twenty-two providers and no number. This is the binding registered for
        // app.home.MainViewModel.
        homeMainViewModelProvider = HomeMainViewModelFactory(
            loggerFactory, analyticsFactory, userUseCaseFactory, customerMessagingFactory, homeContentFactory,
            contextHelperFactory, localDeviceFactory, accountUseCaseFactory, preferencesReaderFactory,
            themeManagerFactory, startupUseCaseFactory, crashReporterFactory, preferencesComboUseCaseFactory,
            preferencesUseCaseFactory, moduleValueProvider, contextMapperFactory, featureFlagsFactory,
            appNavigationFactory, preferencesFlagsFactory, loggingHelperMapperFactory, appServiceFactory,
            downloadControllerFactory
        )
        val guestPassUseCaseFactory = FiveProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory, 1
        )
        guestPassViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, guestPassUseCaseFactory, routingFactory, contextHelperFactory, 20
        )
        collectionViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, offlineFeedUseCaseFactory, routingFactory, remoteUseCaseFactory,
            contextHelperFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 2
        )
        feedControllerProvider = TwelveProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, offlineFeedUseCaseFactory, routingFactory,
            contextHelperFactory, remoteUseCaseFactory, loggingMapperFactory, userUseCaseFactory,
            mixedUseCaseFactory, contentTrackingFactory, contentEventsFactory, 2
        )
        val momentContentFactory = ThreeProviderFactory(contentRepositoryFactory, loggerFactory, crashReporterFactory, 12)
        momentDetailsViewModelProvider = FifteenProviderFactory(
            loggerFactory, analyticsFactory, offlineFeedStatusFactory, contentTrackingFactory, routingFactory,
            remoteUseCaseFactory, contextHelperFactory, loggingMapperFactory, momentContentFactory,
            contentEventsFactory, offlineMediaMapperFactory, downloadManagerFactory, offlineFeedManagerFactory,
            appServiceFactory, featureFlagsFactory, 1
        )
        // AppModuleTripleProvider number 2. Numbers 1 and 0 are built in initFeatureGraph for the
        // app-context and player services.
        playerTrackingFactory = AppModuleTripleProvider(
            companionModule, loggerFactory, analyticsFactory, appServiceFactory, 2
        )
        // A scoped provider over the context. Both player view models take it.
        playerContextFactory = ScopedProvider.of(AppModuleProvider(companionModule, contextFactory, 2))
        // Mapper over loggerServiceFactory (9), followed by three preference mappers (10, 20 and
        // 21). Both player view models read all four.
        loggerServiceMapperFactory = OneProviderFactory(loggerServiceFactory, 9)
        preferencesToggleFactory = OneProviderFactory(appPreferencesFactory, 10)
        preferencesOptionFactory = OneProviderFactory(appPreferencesFactory, 20)
        preferencesStateFactory = OneProviderFactory(appPreferencesFactory, 21)
        // Nineteen providers and no number. mediaPlayerViewModelProvider in initCoreGraph takes a
        // subset of these plus 2.
        playerViewModelProvider = PlayerViewModelFactory(
            loggerFactory, analyticsFactory, contentTrackingFactory, playerTrackingFactory,
            offlineFeedLoggingUseCaseFactory, routingFactory, themeManagerFactory, remoteLoggerUseCaseFactory,
            contextHelperFactory, userUseCaseFactory, playerContextFactory, loggerServiceMapperFactory,
            preferencesToggleFactory, preferencesOptionFactory, preferencesStateFactory, crashReporterFactory,
            featureFlagsFactory, contextResourcesFactory, offlineMediaMapperFactory
        )
        // Both provide-email providers take loggingUseCaseFactory. The sheet uses 23 and the
        // screen, with three more providers, uses 15.
        provideEmailBottomSheetProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, loggingUseCaseFactory, 23)
        provideEmailViewModelProvider = SixProviderFactory(
            loggerFactory, analyticsFactory, loggingUseCaseFactory, startupUseCaseFactory, localDeviceFactory,
            contextHelperFactory, 15
        )
        // Takes the same download and offline-media providers as bundle and moment details.
        playlistViewModelProvider = ThirteenProviderFactory(
            loggerFactory, analyticsFactory, offlineContentManagerFactory, routingFactory, remoteUseCaseFactory,
            contextHelperFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory,
            offlineMediaMapperFactory, downloadManagerFactory, offlineFeedManagerFactory, featureFlagsFactory, 1
        )
        // initCoreGraph must run first: initFeatureGraph registers mediaPlayerViewModelProvider
        // and the other providers that initCoreGraph assigns, and reading them unassigned throws.
        // Both calls must finish here, because the typed fields after this block read
        // contextBoundServiceFactory, appContextServiceFactory and playerServiceFactory.
        initCoreGraph(companionModule)
        initFeatureGraph(companionModule)
    }

    // The bindings under the names and types the screen injectors (SwitchingInjector,
    // SwitchMembersInjector; Java) read them by. Declared after the init block, so they are read
    // once the graph is built.
    @Suppress("UNCHECKED_CAST")
    @JvmField val loggerProvider = loggerFactory as Provider<Logger>
    @Suppress("UNCHECKED_CAST")
    @JvmField val crashReporterProvider = crashReporterFactory as Provider<CrashReporter>
    @Suppress("UNCHECKED_CAST")
    @JvmField val themeProviderProvider = themeManagerFactory as Provider<app.theme2.ThemeProvider>
    /**
     * Reads a lateinit property that initFeatureGraph set inside init, so by the time this runs it
     * is assigned.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val viewThemeFactoryProvider = contextBoundServiceFactory as Provider<app.contract.ViewThemeFactory>

    /** An injector over the component's injector map, as each injected screen keeps one. */
    fun buildInjector(): mu.c_2 = mu.c_2(buildInjectorMap())

    /**
     * Casts before injecting. Any object that is not an MCApplication throws ClassCastException
     * here.
     */
    override fun injectMembers(o: Any) {
        injectApplication(o as MCApplication)
    }

    /**
     * Builds a fresh map on every call; the providers in it are the same field objects each time.
     * DispatchingAndroidInjector looks an object up by its exact class, and its string-keyed map
     * is empty.
     */
    fun androidInjector(): AndroidInjector<Any> {
        val map = buildInjectorMap()
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap())
    }

    /**
     * Assigns most of the lateinit screen providers from providers that init has already built.
     * companionModule is used here only for notificationContextFactory.
     */
    fun initCoreGraph(companionModule: app.graphql.Companion) {
        // Takes the same tracking, theme, context and preference mappers as
        // playerViewModelProvider, with the number 2.
        mediaPlayerViewModelProvider = FourteenProviderFactory(
            loggerFactory, analyticsFactory, contentTrackingFactory, playerTrackingFactory, themeManagerFactory,
            remoteLoggerUseCaseFactory, contextHelperFactory, playerContextFactory, loggerServiceMapperFactory,
            preferencesToggleFactory, preferencesOptionFactory, preferencesStateFactory, contextResourcesFactory,
            offlineMediaMapperFactory, 2
        )
        // Two locals over the content repository, numbered 9 and 8. Only
        // questionSheetViewModelProvider reads them.
        val questionContentFactory = ThreeProviderFactory(contentRepositoryFactory, loggerFactory, crashReporterFactory, 9)
        val questionAnswerFactory = ThreeProviderFactory(contentRepositoryFactory, loggerFactory, crashReporterFactory, 8)
        questionSheetViewModelProvider = FourProviderFactory(
            loggerFactory, analyticsFactory, questionContentFactory, questionAnswerFactory, 8
        )
        libraryFragmentImplProvider = TwelveProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, offlineFeedUseCaseFactory, routingFactory,
            contextHelperFactory, remoteUseCaseFactory, loggingMapperFactory, userUseCaseFactory,
            mixedUseCaseFactory, contentTrackingFactory, contentEventsFactory, 5
        )
        miniFragmentPresenterProvider = TwelveProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, offlineFeedUseCaseFactory, routingFactory,
            contextHelperFactory, remoteUseCaseFactory, loggingMapperFactory, userUseCaseFactory,
            mixedUseCaseFactory, contentTrackingFactory, contentEventsFactory, 4
        )
        podcastViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, offlineContentManagerFactory, routingFactory, remoteUseCaseFactory,
            contextHelperFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 5
        )
        // The local of the same name in init is not visible here, so SingletonFactory(4) is
        // read again. initFeatureGraph does the same.
        val schedulersFactory = SingletonFactory(4)
        // Adds deviceUseCaseFactory from init to the common five inputs. Only
        // tieredSubscriptionViewModelProvider reads it.
        val subscriptionDeviceUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, remoteRepositoryFactory,
            loggerMapperFactory, deviceUseCaseFactory, 0
        )
        // The only screen provider in this method that takes appHelperFactory.
        tieredSubscriptionViewModelProvider = SevenProviderFactory(
            loggerFactory, analyticsFactory, appHelperFactory, contextHelperFactory, routingFactory,
            subscriptionDeviceUseCaseFactory, userUseCaseFactory, 12
        )
        onboardingProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 14)
        genderViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 16)
        careerViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 15)
        preferredContentViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 18)
        val searchContentFactory = ThreeProviderFactory(contentRepositoryFactory, loggerFactory, crashReporterFactory, 10)
        searchViewModelProvider = ThirteenProviderFactory(
            loggerFactory, analyticsFactory, localUseCaseFactory, offlineFeedUseCaseFactory, routingFactory,
            contextHelperFactory, remoteUseCaseFactory, loggingMapperFactory, userUseCaseFactory,
            searchContentFactory, mixedUseCaseFactory, contentTrackingFactory, contentEventsFactory, 3
        )
        // The only AppModuleProvider in this class that is not wrapped in ScopedProvider.of. Only
        // profileNotificationViewModelProvider reads it.
        val notificationContextFactory = AppModuleProvider(companionModule, contextFactory, 6)
        profileNotificationViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, notificationContextFactory, contentUserFactory,
            contentUserUpdateFactory, 22
        )
        sleepTimerViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 24)
        // The ambient sounds view model takes this local, ambientSettingsFactory,
        // offlineContentFactory and preferencesToggleFactory.
        val ambientPreferencesFactory = ThreeProviderFactory(
            appPreferencesFactory, loggerServiceFactory, offlineFeedRepositoryFactory, 5
        )
        val ambientSettingsFactory = OneProviderFactory(appPreferencesFactory, 11)
        ambientSoundsViewModelProvider = SixProviderFactory(
            loggerFactory, analyticsFactory, offlineContentFactory, ambientPreferencesFactory,
            preferencesToggleFactory, ambientSettingsFactory, 12
        )
        optionalOnboardingViewModelProvider = ThreeProviderFactory(
            loggerFactory, analyticsFactory, preferencesMapperFactory, 17
        )
        articleViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, routingFactory, contentTrackingFactory, contextHelperFactory,
            offlineFeedLoggingUseCaseFactory, remoteUseCaseFactory, loggingMapperFactory, contentEventsFactory, 1
        )
        // A second mapper over the theme repository (23). themeProvider (22) from init is passed
        // alongside it.
        val themeMapperFactory = OneProviderFactory(themeRepositoryFactory, 23)
        selectThemeViewModelProvider = FiveProviderFactory(
            loggerFactory, analyticsFactory, contextHelperFactory, themeMapperFactory, themeProvider, 26
        )
    }

    /**
     * Builds the last screen providers, then registers every view-model provider, including those
     * from initCoreGraph, and creates the three service providers that the fields after init read.
     */
    fun initFeatureGraph(companionModule: app.graphql.Companion) {
        seriesViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, offlineContentManagerFactory, routingFactory, remoteUseCaseFactory,
            contextHelperFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 8
        )
        val schedulersFactory = SingletonFactory(4)
        // Built from userUseCaseFactory, remoteQueryUseCaseFactory and combinedUseCaseFactory, on
        // top of this method's own schedulers object.
        val personalInfoUseCaseFactory = SevenProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, userUseCaseFactory,
            remoteQueryUseCaseFactory, combinedUseCaseFactory, 7
        )
        personalInfoParentViewModelProvider = SixProviderFactory(
            loggerFactory, analyticsFactory, routingFactory, personalInfoUseCaseFactory, startupUseCaseFactory,
            calendarUseCaseFactory, 14
        )
        selectReferrerViewModelProvider = ThreeProviderFactory(loggerFactory, analyticsFactory, contextHelperFactory, 19)
        // Takes the offline feed repository and the media writer. Only
        // offlineLibraryViewModelProvider reads it.
        val offlineLibraryContentFactory = FiveProviderFactory(
            offlineFeedRepositoryFactory, offlineMediaWriterFactory, loggerServiceFactory, loggerFactory,
            crashReporterFactory, 14
        )
        offlineLibraryViewModelProvider = NineProviderFactory(
            loggerFactory, analyticsFactory, offlineLibraryContentFactory, routingFactory, contextHelperFactory,
            remoteUseCaseFactory, loggingMapperFactory, contentTrackingFactory, contentEventsFactory, 4
        )
        // Built from offlineUseCaseFactory and offlineLoggingUseCaseFactory. Only
        // historyViewModelProvider reads it.
        val historyUseCaseFactory = SixProviderFactory(
            schedulersFactory, executorFactory, loggerFactory, crashReporterFactory, offlineUseCaseFactory,
            offlineLoggingUseCaseFactory, 5
        )
        historyViewModelProvider = TenProviderFactory(
            loggerFactory, analyticsFactory, routingFactory, remoteUseCaseFactory, contextHelperFactory,
            loggingMapperFactory, contentTrackingFactory, contentEventsFactory, historyUseCaseFactory,
            preferencesUserFactory, 1
        )
        val providerMap = ProviderMap()
        providerMap.registerProvider(app.library2.LibraryViewModel::class.java, libraryViewModelProvider)
        providerMap.registerProvider(app.mediaplayer.observers.MainViewModel::class.java, mainViewModelProvider)
        providerMap.registerProvider(app.foryou.ForYouViewModel::class.java, forYouViewModelProvider)
        providerMap.registerProvider(app.profile.ProfileViewModel::class.java, profileViewModelProvider)
        providerMap.registerProvider(app.collection.seeall.SeeAllViewModel::class.java, seeAllViewModelProvider)
        providerMap.registerProvider(app.privobex.SingleDetailsViewModel::class.java, singleDetailsViewModelProvider)
        providerMap.registerProvider(app.topicdetails.TopicDetailsViewModel::class.java, topicDetailsViewModelProvider)
        providerMap.registerProvider(app.listener.SignUpViewModel::class.java, signUpViewModelProvider)
        providerMap.registerProvider(app.meditation.experience.SelectMeditationExperienceViewModel::class.java, meditationViewModelProvider)
        providerMap.registerProvider(app.onboarding4.SelectTimeViewModel::class.java, selectTimeViewModelProvider)
        providerMap.registerProvider(app.onboarding.topics.SelectTopicViewModel::class.java, selectTopicViewModelProvider)
        providerMap.registerProvider(app.compat.CuratingViewModel::class.java, curatingViewModelProvider)
        providerMap.registerProvider(app.login.LoginPresenter::class.java, loginPresenterProvider)
        providerMap.registerProvider(app.login2.LoginDeepLinkConfirmPresenter::class.java, loginDeepLinkProvider)
        providerMap.registerProvider(app.login.passcode.LoginManualCodeViewModel::class.java, loginManualCodeProvider)
        providerMap.registerProvider(zalbenix.TopicPreferenceViewModel::class.java, topicPreferenceViewModelProvider)
        providerMap.registerProvider(personalinfo.PersonalInfoViewModel::class.java, personalInfoViewModelProvider)
        providerMap.registerProvider(app.splash.SplashViewModel::class.java, splashViewModelProvider)
        providerMap.registerProvider(app.splash.OnboardingViewModel::class.java, onboardingViewModelProvider)
        providerMap.registerProvider(app.subscription.SubscriptionInfoViewModel::class.java, subscriptionInfoViewModelProvider)
        providerMap.registerProvider(app.dailys.SeeAllDailysViewModel::class.java, seeAllDailysViewModelProvider)
        providerMap.registerProvider(app.coursedetails.CourseDetailViewModel::class.java, courseDetailViewModelProvider)
        providerMap.registerProvider(app.api.CourseSessionPresenter::class.java, courseSessionPresenterProvider)
        providerMap.registerProvider(app.course2.CourseSessionTextViewModel::class.java, courseSessionTextViewModelProvider)
        providerMap.registerProvider(app.onboarding3.FirstNameViewModel::class.java, firstNameViewModelProvider)
        providerMap.registerProvider(app.jalletix.ShareIncomingNoSessionViewModel::class.java, shareNoSessionViewModelProvider)
        providerMap.registerProvider(app.share3.ShareModalViewModel::class.java, shareModalViewModelProvider)
        providerMap.registerProvider(rating.RatingViewModel::class.java, ratingViewModelProvider)
        providerMap.registerProvider(sleep.SleepFragmentImpl::class.java, sleepFragmentImplProvider)
        providerMap.registerProvider(
            app.sleep.questionnaire.SleepQuestionnaireViewModel::class.java,
            sleepQuestionnaireViewModelProvider
        )
        providerMap.registerProvider(app.feature.FeatureViewModel::class.java, featureViewModelProvider)
        providerMap.registerProvider(app.bundle.BundleViewModel::class.java, bundleViewModelProvider)
        providerMap.registerProvider(app.progress.GenericOnBoardingViewModel::class.java, genericOnBoardingViewModelProvider)
        providerMap.registerProvider(app.challenge.ChallengeViewModel::class.java, challengeViewModelProvider)
        providerMap.registerProvider(app.devconsole.DevConsoleViewModel::class.java, devConsoleViewModelProvider)
        providerMap.registerProvider(app.courses.CoursesViewModel::class.java, coursesViewModelProvider)
        providerMap.registerProvider(app.home.MainViewModel::class.java, homeMainViewModelProvider)
        providerMap.registerProvider(app.reminder.GuestPassViewModel::class.java, guestPassViewModelProvider)
        providerMap.registerProvider(app.collection.CollectionViewModel::class.java, collectionViewModelProvider)
        providerMap.registerProvider(feed3.FeedController::class.java, feedControllerProvider)
        providerMap.registerProvider(app.privobex.MomentDetailsViewModel::class.java, momentDetailsViewModelProvider)
        providerMap.registerProvider(player.PlayerViewModel::class.java, playerViewModelProvider)
        providerMap.registerProvider(app.provider.ProvideEmailBottomSheetViewModel::class.java, provideEmailBottomSheetProvider)
        providerMap.registerProvider(app.provider.ProvideEmailViewModel::class.java, provideEmailViewModelProvider)
        providerMap.registerProvider(app.playlist.PlaylistViewModel::class.java, playlistViewModelProvider)
        providerMap.registerProvider(player.MediaPlayerViewModel::class.java, mediaPlayerViewModelProvider)
        providerMap.registerProvider(app.config.QuestionSheetViewModel::class.java, questionSheetViewModelProvider)
        providerMap.registerProvider(library.LibraryFragmentImpl::class.java, libraryFragmentImplProvider)
        providerMap.registerProvider(app.mini.MiniFragmentPresenter::class.java, miniFragmentPresenterProvider)
        providerMap.registerProvider(app.podcast.PodcastViewModel::class.java, podcastViewModelProvider)
        providerMap.registerProvider(
            app.subscription.tiered.TieredSubscriptionViewModel::class.java,
            tieredSubscriptionViewModelProvider
        )
        // onboardingProvider is the one registered for app.onboarding.OnboardingViewModel, the
        // model SelectAgeRangeFragment asks for. onboardingViewModelProvider, built in init with
        // index 9, is a different binding, registered for app.splash.OnboardingViewModel.
        providerMap.registerProvider(app.onboarding.OnboardingViewModel::class.java, onboardingProvider)
        providerMap.registerProvider(app.events.GenderViewModel::class.java, genderViewModelProvider)
        providerMap.registerProvider(onboarding.career.CareerViewModel::class.java, careerViewModelProvider)
        providerMap.registerProvider(
            onboarding.content.PreferredContentViewModel::class.java,
            preferredContentViewModelProvider
        )
        providerMap.registerProvider(app.port.secondary.SearchViewModel::class.java, searchViewModelProvider)
        providerMap.registerProvider(
            app.notification.ProfileNotificationViewModel::class.java,
            profileNotificationViewModelProvider
        )
        providerMap.registerProvider(app.port.feature.SleepTimerViewModel::class.java, sleepTimerViewModelProvider)
        providerMap.registerProvider(app.ambientsounds.ui.AmbientSoundsViewModel::class.java, ambientSoundsViewModelProvider)
        providerMap.registerProvider(
            onboarding.OptionalOnboardingViewModel::class.java,
            optionalOnboardingViewModelProvider
        )
        providerMap.registerProvider(article.ArticleViewModel::class.java, articleViewModelProvider)
        providerMap.registerProvider(themepicker.SelectThemeViewModel::class.java, selectThemeViewModelProvider)
        providerMap.registerProvider(app.series.SeriesViewModel::class.java, seriesViewModelProvider)
        providerMap.registerProvider(personalinfo.PersonalInfoParentViewModel::class.java, personalInfoParentViewModelProvider)
        providerMap.registerProvider(app.onboarding.referrer.SelectReferrerViewModel::class.java, selectReferrerViewModelProvider)
        providerMap.registerProvider(offline2.OfflineLibraryViewModel::class.java, offlineLibraryViewModelProvider)
        providerMap.registerProvider(app.history.HistoryViewModel::class.java, historyViewModelProvider)
        // Casts ProviderMap's map to LinkedHashMap, so a map of any other class throws
        // ClassCastException here.
        val viewModelMap = ValueProvider(providerMap.map as LinkedHashMap<*, *>)
        // OneProviderFactory number 4 over the wrapped map, scoped and cast to a provider of
        // ViewModelProvider.Factory.
        viewModelFactoryProvider = ScopedProvider.of(OneProviderFactory(viewModelMap, 4)) as Provider<androidx.lifecycle.ViewModelProvider.Factory>
        // AppModuleProvider number 8 over contextBoundFactory. The viewThemeFactoryProvider field
        // reads it right after init.
        contextBoundServiceFactory = ScopedProvider.of(AppModuleProvider(companionModule, contextBoundFactory, 8))
        // AppModuleTripleProvider number 1, re-exposed after init as reviewRequesterProvider.
        appContextServiceFactory = ScopedProvider.of(
            AppModuleTripleProvider(companionModule, contextFactory, loggerFactory, crashReporterFactory, 1)
        )
        val playerContentFactory = FiveProviderFactory(
            loggerFactory, crashReporterFactory, contentRepositoryFactory, userUseCaseFactory,
            loggingHelperFactory, 17
        )
        // AppModuleTripleProvider number 0 over playerContentFactory, re-exposed after init as
        // billingManagerProvider.
        playerServiceFactory = ScopedProvider.of(
            AppModuleTripleProvider(companionModule, loggerFactory, playerContentFactory, userUseCaseFactory, 0)
        )
    }

    /**
     * Called by injectMembers with the application. Each value is resolved through a get call and
     * cast to the application's field type; a provider yielding another type throws
     * ClassCastException.
     */
    fun injectApplication(application: MCApplication) {
        // A new injector over a freshly built map.
        application.androidInjector = androidInjector()

        // The observer and its three use cases are constructed directly here, each with its own
        // new AndroidSchedulers, rather than taken from the use-case providers.
        // UpdatePreferencesUseCase is built first because it is an argument of
        // UpdateTimezoneUseCase.
        application.applicationLifecycleObserver = AppLifecycleObserver(
            loggerFactory.get() as Logger,
            UpdateTimezoneUseCase(
                AndroidSchedulers(),
                executorFactory.get() as Executor,
                loggerFactory.get() as Logger,
                crashReporterFactory.get() as CrashReporter,
                UpdatePreferencesUseCase(
                    AndroidSchedulers(),
                    executorFactory.get() as Executor,
                    loggerFactory.get() as Logger,
                    crashReporterFactory.get() as CrashReporter,
                    remoteRepositoryFactory.get() as RemoteRepository,
                    carrierUtilsMapper.get() as CalendarHelper,
                    appPreferencesFactory.get() as AppPreferences
                ),
                appPreferencesFactory.get() as AppPreferences,
                carrierUtilsMapper.get() as CalendarHelper,
                remoteRepositoryFactory.get() as RemoteRepository,
                analyticsFactory.get() as Analytics
            ),
            analyticsFactory.get() as Analytics,
            localDeviceFactory.get() as DeviceProperties,
            TrackAppInstallUseCase(
                AndroidSchedulers(),
                executorFactory.get() as Executor,
                loggerFactory.get() as Logger,
                crashReporterFactory.get() as CrashReporter,
                appPreferencesFactory.get() as AppPreferences,
                localDeviceFactory.get() as DeviceProperties,
                analyticsFactory.get() as Analytics
            )
        )

        // Logger, customer messaging and analytics come from the same providers already read for
        // the observer above.
        application.logger = loggerFactory.get() as Logger
        application.customerMessaging = customerMessagingFactory.get() as CustomerMessaging
        application.appAnalytics = analyticsFactory.get() as Analytics
        // Resolved without being stored.
        featureFlagsFactory.get() as FeatureFlags
        localDeviceFactory.get() as DeviceProperties
        // Receives the crash reporter provider's value, the same provider the observer's use cases
        // read.
        application.fallbackSource = crashReporterFactory.get() as CrashReporter
    }

    /**
     * Puts one entry per injectable class into a Dagger MapBuilder; build returns the finished
     * map. Keys are classes, so same-named classes in different packages stay apart.
     */
    fun buildInjectorMap(): Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>> {
        // The expected size, 74, equals the number of put calls below and the number of
        // switching-provider fields.
        val builder = MapBuilder.newMapBuilder<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(74)
        // The two activities come first, then fragments and bottom sheets, then the services and
        // widget providers.
        builder.put(HomeActivity::class.java, homeActivityFactory)
        builder.put(MediaPlayerActivity::class.java, mediaPlayerActivityFactory)
        builder.put(app.foryou.ForYouFragment::class.java, forYouFragmentFactory)
        builder.put(LibraryFragment::class.java, libraryFragmentFactory)
        builder.put(app.profile.ProfileFragment::class.java, profileFragmentFactory)
        builder.put(app.collection.seeall.SeeAllFragment::class.java, seeAllFragmentFactory)
        builder.put(
            app.privobex.SingleDetailsFragment::class.java,
            singleDetailsFragmentFactory
        )
        builder.put(
            app.topicdetails.TopicDetailsFragment::class.java,
            topicDetailsFragmentFactory
        )
        builder.put(
            app.listener.SignUpEntryFragment::class.java,
            signUpEntryFragmentFactory
        )
        builder.put(
            app.meditation.experience.SelectMeditationExperienceFragment::class.java,
            selectMeditationFragmentFactory
        )
        builder.put(
            app.onboarding4.SelectTimeFragment::class.java,
            selectTimeFragmentFactory
        )
        builder.put(
            app.onboarding.topics.SelectTopicFragment::class.java,
            selectTopicFragmentFactory
        )
        builder.put(
            app.compat.CuratingFragment::class.java,
            curatingFragmentFactory
        )
        builder.put(
            app.login.LoginFragment::class.java,
            loginFragmentFactory
        )
        builder.put(
            app.login2.LoginDeepLinkConfirmFragment::class.java,
            loginDeepLinkFragmentFactory
        )
        builder.put(
            app.login.passcode.LoginManualCodeFragment::class.java,
            loginManualCodeFragmentFactory
        )
        builder.put(
            zalbenix.TopicPreferenceFragment::class.java,
            topicPreferenceFragmentFactory
        )
        builder.put(
            personalinfo.PersonalInfoFragment::class.java,
            personalInfoFragmentFactory
        )
        builder.put(
            app.subscription.SubscriptionInfoFragment::class.java,
            subscriptionInfoFragmentFactory
        )
        builder.put(
            app.splash.SplashScreenFragment::class.java,
            splashScreenFragmentFactory
        )
        builder.put(
            app.dailys.SeeAllDailysFragment::class.java,
            seeAllDailysFragmentFactory
        )
        builder.put(
            app.coursedetails.CourseDetailsFragment::class.java,
            courseDetailsFragmentFactory
        )
        builder.put(
            app.api.CourseSessionFragment::class.java,
            courseSessionFragmentFactory
        )
        builder.put(
            app.course2.CourseSessionTextFragment::class.java,
            courseSessionTextFragmentFactory
        )
        builder.put(
            app.onboarding3.FirstNameFragment::class.java,
            firstNameFragmentFactory
        )
        builder.put(
            app.share3.ShareIncomingBottomSheetFragment::class.java,
            shareIncomingBottomSheetFactory
        )
        builder.put(
            app.jalletix.ShareIncomingNoSessionBottomSheetFragment::class.java,
            shareIncomingNoSessionFactory
        )
        builder.put(
            rating.RatingBottomSheetFragment::class.java,
            ratingBottomSheetFactory
        )
        builder.put(
            sleep.SleepFragmentDescriptor::class.java,
            sleepFragmentFactory
        )
        builder.put(
            app.sleep.questionnaire.QuestionnaireBottomSheetFragment::class.java,
            questionnaireBottomSheetFactory
        )
        builder.put(
            feature.FeatureFragmentConstants::class.java,
            featureFragmentConstantsFactory
        )
        builder.put(
            app.bundle.BundleFragment::class.java,
            bundleFragmentFactory
        )
        builder.put(
            app.challenge.ChallengeFragment::class.java,
            challengeFragmentFactory
        )
        builder.put(
            app.progress.GenericOnBoardingFragment::class.java,
            onBoardingFragmentFactory
        )
        builder.put(
            app.devconsole.DevConsoleFragment::class.java,
            devConsoleFragmentFactory
        )
        builder.put(
            app.courses.CoursesScreen::class.java,
            coursesScreenFactory
        )
        builder.put(
            app.reminder.GuestPassFragment::class.java,
            guestPassFragmentFactory
        )
        builder.put(
            app.collection.CollectionFragment::class.java,
            collectionFragmentFactory
        )
        builder.put(
            feed3.FeedFragment::class.java,
            feedFragmentFactory
        )
        builder.put(
            app.privobex.SingleDetailsBSFragment::class.java,
            singleDetailsBSFragmentFactory
        )
        builder.put(
            app.privobex.MomentDetailsBottomSheetFragment::class.java,
            momentDetailsBottomSheetFactory
        )
        builder.put(
            player.MediaPlayerFragment::class.java,
            mediaPlayerFragmentFactory
        )
        builder.put(
            app.provider.ProvideEmailBottomSheetFragment::class.java,
            provideEmailBottomSheetFragmentFactory
        )
        builder.put(
            app.provider.ProvideEmailFragment::class.java,
            provideEmailFragmentFactory
        )
        builder.put(
            app.provider.ProvideEmailAfterSubscriptionFragment::class.java,
            provideEmailAfterSubscriptionFactory
        )
        builder.put(
            app.playlist.PlaylistFragment::class.java,
            playlistFragmentFactory
        )
        builder.put(
            player.MediaPlaylistPlayerFragment::class.java,
            mediaPlaylistPlayerFactory
        )
        builder.put(
            app.config.QuestionSheetBSFragment::class.java,
            questionSheetBSFragmentFactory
        )
        builder.put(
            library.LibraryFragmentDescriptor::class.java,
            libraryDescriptorFactory
        )
        builder.put(
            app.mini.MiniFragment::class.java,
            miniFragmentFactory
        )
        builder.put(
            app.podcast.PlaylistFragment::class.java,
            podcastFragmentFactory
        )
        builder.put(
            app.subscription.tiered.TieredSubscriptionFragment::class.java,
            tieredSubscriptionFactory
        )
        builder.put(
            app.onboarding.SelectAgeRangeFragment::class.java,
            selectAgeRangeFactory
        )
        builder.put(
            app.events.SelectGenderFragment::class.java,
            selectGenderFactory
        )
        builder.put(
            onboarding.career.CareerSelectionFragment::class.java,
            careerSelectionFactory
        )
        builder.put(
            onboarding.content.PreferredContentFragment::class.java,
            preferredContentFactory
        )
        builder.put(
            app.port.secondary.SearchFragment::class.java,
            searchFragmentFactory
        )
        builder.put(
            app.notification.ProfileNotificationFragment::class.java,
            profileNotificationFactory
        )
        builder.put(
            app.port.feature.SleepTimerBottomSheet::class.java,
            sleepTimerBottomSheetFactory
        )
        builder.put(
            app.ambientsounds.ui.AmbientSoundsBottomSheetFragment::class.java,
            ambientSoundsBottomSheetFactory
        )
        builder.put(
            onboarding.OptionalOnboardingFragment::class.java,
            optionalOnboardingFactory
        )
        builder.put(
            article.ArticleFragment::class.java,
            articleFragmentFactory
        )
        builder.put(
            themepicker.SelectThemeFragment::class.java,
            selectThemeFragmentFactory
        )
        builder.put(
            app.series.SeriesFragment::class.java,
            seriesFragmentFactory
        )
        builder.put(
            personalinfo.PersonalInfoParentFragment::class.java,
            personalInfoParentFactory
        )
        builder.put(
            app.onboarding.referrer.SelectReferrerFragment::class.java,
            selectReferrerFactory
        )
        builder.put(
            offline2.OfflineLibraryFragment::class.java,
            offlineLibraryFactory
        )
        builder.put(
            app.history.HistoryFragment::class.java,
            historyFragmentFactory
        )
        // From here on the keys are a messaging service, the media engine and ambient player, the
        // download service and two widget providers, all under ServiceSwitchingProvider.
        builder.put(
            MCFirebaseMessagingService::class.java,
            firebaseMessagingFactory
        )
        builder.put(
            MediaPlayerEngine::class.java,
            mediaPlayerEngineFactory
        )
        builder.put(
            media.player.AmbientSoundPlayer::class.java,
            ambientSoundPlayerFactory
        )
        builder.put(
            MCDownloadService::class.java,
            downloadServiceFactory
        )
        builder.put(
            DailyQuoteWidgetProvider::class.java,
            dailyQuoteWidgetFactory
        )
        builder.put(
            DailyWidgetProvider::class.java,
            dailyWidgetFactory
        )
        return builder.build()
    }

    // di9a: members SwitchingInjector/SwitchMembersInjector read, over the bindings that build them.
    @JvmField val executorProvider = executorFactory as Provider<Executor>
    @JvmField val remoteRepositoryProvider = remoteRepositoryFactory as Provider<RemoteRepository>
    @JvmField val remoteRepository2Provider = contentRepositoryFactory as Provider<app.fetch.RemoteRepository>
    @JvmField val appPreferencesProvider = appPreferencesFactory as Provider<AppPreferences>
    @JvmField val analytics2Provider = analyticsFactory as Provider<Analytics>
    @JvmField val devicePropertiesProvider = localDeviceFactory as Provider<DeviceProperties>
    @JvmField val widgetStoreProvider = widgetRepositoryFactory as Provider<app.store.WidgetStore>
    @JvmField val mediaDownloadStoreProvider = offlineMediaRepositoryFactory as Provider<app.store.MediaDownloadStore>
    /**
     * Reads loggerServiceFactory, the OneProviderFactory number 1 over the logger.
     */
    @JvmField val inMemoryDataFeedRepositoryProvider = loggerServiceFactory as Provider<app.store.InMemoryDataFeedRepository>
    @JvmField val contentRepositoryProvider = contentRepositoryFactory
    @JvmField val imagePreloaderProvider = contextMapperFactory
    @JvmField val stringResourcesProvider = contextHelperFactory as Provider<app.wrap.StringResources>
    @JvmField val downloadUtilProvider = contextServiceFactory as Provider<download.DownloadUtil>
    @JvmField val networkConnectivityManagerProvider = appServiceFactory as Provider<app.network.NetworkConnectivityManager>
    /**
     * These last two read lateinit providers set at the end of initFeatureGraph.
     */
    @JvmField val reviewRequesterProvider = appContextServiceFactory as Provider<app.review.ReviewRequester>
    @JvmField val billingManagerProvider = playerServiceFactory as Provider<app.billing.BillingManager>
}
