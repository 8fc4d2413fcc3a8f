/*
 * Builds a new MainViewModel on each get call by pulling one dependency from every stored provider
 * and passing them to its constructor. The constructor stores each caller-supplied provider in a
 * public final field, and it fills the schedulers slot itself from SchedulersModule.factory, so
 * callers never supply schedulers. No state changes between construction and get, and each get
 * repeats the full lookup. Whether view models share dependency instances depends on the
 * providers. Providers are read in field order, so any side effects of their get calls happen in
 * that order.
 */
package app.home;

import app.badges.usecase.FetchBadgeUpdatedMobileConfigUseCase;
import app.billing.ui.BillingUiHandler;
import app.coroutine3.DataStateUpdateUseCase;
import app.deeplink.DeepLinkRouter;
import app.fetch.FiveProviderFactory;
import app.lastseen.UpdateLastSeenTabUseCase;
import app.local.LocalRepositoryHolder;
import app.network.NetworkConnectivityManager;
import app.plan.SessionUseCase;
import app.reporting.CrashReporter;
import app.review2.InAppReviewRandomUseCase;
import app.sharelink.CreateShareLinkUseCase;
import app.theme2.ThemeProvider;
import app.wrap.StringResources;

import app.device.DeviceProperties;

import download.MediaDownloadManager;

import app.features.FeatureFlags;

import logging.Logger2;

import logout.LogoutUseCase;

import messaging.CustomerMessaging;

import providers.DependencyFactory;
import providers.SingletonFactory;
import providers.SwitchableProvider;

import schedulers.AndroidSchedulers;
import schedulers.SchedulersModule;


import ui.Analytics2;

import ui.display.ImagePreloader;

public final class HomeScreenFactory implements app.di.Provider {

    /**
     * Each provider's get runs once per call, and its result is cast to the expected type and fed
     * positionally into MainViewModel. A provider that yields another type fails the cast with
     * ClassCastException. If booleanProvider returns null, the unboxing throws
     * NullPointerException before any view model is built.
     */
    @Override
    public final Object get() {
        final Logger2 logger = (Logger2) this.loggerProvider.get();
        final Analytics2 analytics = (Analytics2) this.analyticsProvider.get();
        final SessionUseCase sessionUseCase = (SessionUseCase) this.sessionUseCaseProvider.get();
        final CustomerMessaging customerMessaging = (CustomerMessaging) this.customerMessagingProvider.get();
        final DeepLinkRouter deepLinkRouter = (DeepLinkRouter) this.deepLinkRouterProvider.get();
        // Schedulers come from the static SchedulersModule.factory stored by the constructor, not
        // from a caller.
        final AndroidSchedulers schedulers = (AndroidSchedulers) this.schedulersProvider.get();
        final StringResources stringResources = (StringResources) this.stringResourcesProvider.get();
        final DeviceProperties deviceProperties = (DeviceProperties) this.devicePropertiesProvider.get();
        final CreateShareLinkUseCase createShareLinkUseCase = (CreateShareLinkUseCase) this.createShareLinkUseCaseProvider.get();
        final LocalRepositoryHolder localRepositoryHolder = (LocalRepositoryHolder) this.localRepositoryHolderProvider.get();
        final ThemeProvider theme = (ThemeProvider) this.themeProvider.get();
        final LogoutUseCase logoutUseCase = (LogoutUseCase) this.logoutUseCaseProvider.get();
        final CrashReporter crashReporter = (CrashReporter) this.crashReporterProvider.get();
        final FetchBadgeUpdatedMobileConfigUseCase fetchBadgeUpdatedMobileConfigUseCase =
                (FetchBadgeUpdatedMobileConfigUseCase) this.fetchBadgeUpdatedMobileConfigUseCaseProvider.get();
        final UpdateLastSeenTabUseCase updateLastSeenTabUseCase = (UpdateLastSeenTabUseCase) this.updateLastSeenTabUseCaseProvider.get();
        // The flag is requested but not passed on.
        ((Boolean) this.booleanProvider.get()).booleanValue();
        final ImagePreloader imagePreloader = (ImagePreloader) this.imagePreloaderProvider.get();
        final FeatureFlags featureFlags = (FeatureFlags) this.featureFlagsProvider.get();
        final BillingUiHandler billingUiHandler = (BillingUiHandler) this.billingUiHandlerProvider.get();
        final InAppReviewRandomUseCase inAppReviewRandomUseCase = (InAppReviewRandomUseCase) this.inAppReviewRandomUseCaseProvider.get();
        final DataStateUpdateUseCase dataStateUpdateUseCase = (DataStateUpdateUseCase) this.dataStateUpdateUseCaseProvider.get();
        final NetworkConnectivityManager networkConnectivityManager = (NetworkConnectivityManager) this.networkConnectivityManagerProvider.get();
        final MediaDownloadManager mediaDownloadManager = (MediaDownloadManager) this.mediaDownloadManagerProvider.get();
        // Arguments are passed positionally in the same order as the lookups above. Adding a
        // dependency therefore means changing the lookup, this call and MainViewModel's
        // constructor together.
        return new MainViewModel(logger, analytics, sessionUseCase, customerMessaging, deepLinkRouter, schedulers,
        		stringResources, deviceProperties, createShareLinkUseCase, localRepositoryHolder, theme,
        		logoutUseCase, crashReporter, fetchBadgeUpdatedMobileConfigUseCase, updateLastSeenTabUseCase,
        		imagePreloader, featureFlags, billingUiHandler, inAppReviewRandomUseCase, dataStateUpdateUseCase,
        		networkConnectivityManager, mediaDownloadManager);
    }

    /**
     * Takes every provider except schedulers. The FiveProviderFactory, SwitchableProvider and
     * DependencyFactory parameters are stored into app.di.Factory fields, so those types must be
     * assignable to app.di.Factory. Nothing is null-checked here, so a null provider only surfaces
     * when get calls it.
     */
    public HomeScreenFactory(app.di.Factory loggerProvider, app.di.Factory analyticsProvider, app.di.Factory sessionUseCaseProvider,
    		app.di.Factory customerMessagingProvider, app.di.Factory deepLinkRouterProvider, app.di.Factory stringResourcesProvider, app.di.Factory devicePropertiesProvider,
    		FiveProviderFactory createShareLinkUseCaseProvider, app.di.Factory localRepositoryHolderProvider, app.di.Factory themeProvider,
    		app.di.Factory logoutUseCaseProvider, app.di.Factory crashReporterProvider, app.di.Factory fetchBadgeUpdatedMobileConfigUseCaseProvider,
    		app.di.Factory updateLastSeenTabUseCaseProvider, SwitchableProvider booleanProvider, app.di.Factory imagePreloaderProvider, app.di.Factory featureFlagsProvider,
    		app.di.Factory billingUiHandlerProvider, DependencyFactory inAppReviewRandomUseCaseProvider, app.di.Factory dataStateUpdateUseCaseProvider,
    		app.di.Factory networkConnectivityManagerProvider, app.di.Factory mediaDownloadManagerProvider) {
        super();
        // Read from a static field, so every HomeScreenFactory instance ends up with the same
        // schedulers factory object.
        final SingletonFactory schedulers = SchedulersModule.factory;
        this.loggerProvider = (loggerProvider);
        this.analyticsProvider = (analyticsProvider);
        this.sessionUseCaseProvider = (sessionUseCaseProvider);
        this.customerMessagingProvider = (customerMessagingProvider);
        this.deepLinkRouterProvider = (deepLinkRouterProvider);
        this.schedulersProvider = (schedulers);
        this.stringResourcesProvider = (stringResourcesProvider);
        this.devicePropertiesProvider = (devicePropertiesProvider);
        this.createShareLinkUseCaseProvider = (createShareLinkUseCaseProvider);
        this.localRepositoryHolderProvider = (localRepositoryHolderProvider);
        this.themeProvider = (themeProvider);
        this.logoutUseCaseProvider = (logoutUseCaseProvider);
        this.crashReporterProvider = (crashReporterProvider);
        this.fetchBadgeUpdatedMobileConfigUseCaseProvider = (fetchBadgeUpdatedMobileConfigUseCaseProvider);
        this.updateLastSeenTabUseCaseProvider = (updateLastSeenTabUseCaseProvider);
        this.booleanProvider = (booleanProvider);
        this.imagePreloaderProvider = (imagePreloaderProvider);
        this.featureFlagsProvider = (featureFlagsProvider);
        this.billingUiHandlerProvider = (billingUiHandlerProvider);
        this.inAppReviewRandomUseCaseProvider = (inAppReviewRandomUseCaseProvider);
        this.dataStateUpdateUseCaseProvider = (dataStateUpdateUseCaseProvider);
        this.networkConnectivityManagerProvider = (networkConnectivityManagerProvider);
        this.mediaDownloadManagerProvider = (mediaDownloadManagerProvider);
    }

    /**
     * The fields are set once in the constructor and read on every get. Their declaration order
     * mirrors the lookup order in get.
     */
    public final app.di.Factory loggerProvider;
    public final app.di.Factory analyticsProvider;
    public final app.di.Factory sessionUseCaseProvider;
    public final app.di.Factory customerMessagingProvider;
    public final app.di.Factory deepLinkRouterProvider;
    /**
     * Only field not filled from a constructor parameter.
     */
    public final app.di.Factory schedulersProvider;
    public final app.di.Factory stringResourcesProvider;
    public final app.di.Factory devicePropertiesProvider;
    /**
     * Receives the FiveProviderFactory passed in; get relies only on its result casting to
     * CreateShareLinkUseCase.
     */
    public final app.di.Factory createShareLinkUseCaseProvider;
    public final app.di.Factory localRepositoryHolderProvider;
    public final app.di.Factory themeProvider;
    public final app.di.Factory logoutUseCaseProvider;
    public final app.di.Factory crashReporterProvider;
    public final app.di.Factory fetchBadgeUpdatedMobileConfigUseCaseProvider;
    public final app.di.Factory updateLastSeenTabUseCaseProvider;
    /**
     * Must yield a Boolean, since get unboxes its result.
     */
    public final app.di.Factory booleanProvider;
    public final app.di.Factory imagePreloaderProvider;
    public final app.di.Factory featureFlagsProvider;
    public final app.di.Factory billingUiHandlerProvider;
    /**
     * Holds the DependencyFactory passed in; get casts its result to InAppReviewRandomUseCase.
     */
    public final app.di.Factory inAppReviewRandomUseCaseProvider;
    public final app.di.Factory dataStateUpdateUseCaseProvider;
    public final app.di.Factory networkConnectivityManagerProvider;
    public final app.di.Factory mediaDownloadManagerProvider;
}
