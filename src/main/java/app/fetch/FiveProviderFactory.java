/*
 * Builds one object on each get() call from five injected factories, with the fixed integer kind
 * choosing which of 29 classes comes out: repositories, use cases, a presenter or view models.
 * Every branch calls get() on all five factories in slot order, casts each result to the type that
 * branch expects and hands the values to a new constructor call, so nothing is cached here and
 * each call yields a fresh instance. The type a slot must supply changes from kind to kind, so
 * whoever creates this class has to line up the five factories with the chosen kind's layout.
 */
package app.fetch;

import api.handler.DataModelHandlerFactory;
import app.access.AccessLimitsUseCase;
import ui.Analytics2;
import app.bundle.fetch.FetchBundleTypeUseCase;
import app.bundle.fetch.FetchBundleUseCase;
import app.util3.CalendarHelper;
import app.image.ClientConfig;
import display.DisplayInfo;
import app.context.ContextHolder;
import app.coroutine.ObserveThemeUseCase;
import app.coroutine.SetThemeUseCase;
import app.coroutine.state.UpdateSubscriptionUseCase;
import app.data.NetworkManager;
import app.device.DeviceProperties;
import app.di.Provider;
import app.di.Factory;
import app.enums.UpdatePreferencesUseCase;
import app.favourites.SetBundleFavouriteUseCase;
import app.favourites.SetFavouriteUseCase;
import app.join.JoinBundleUseCase;
import app.lastseen.UpdateLastSeenTabUseCase;
import app.login2.LoginDeepLinkConfirmPresenter;
import app.login3.LoginUseCase;
import app.mapper.UiModelMapperFactory;
import logging.Logger2;
import app.network.NetworkConnectivityManager;
import app.talrezo.GetDownloadedMediaListUseCase;
import app.onboarding5.FetchOnBoardingEndingUseCase;
import app.plan.SessionUseCase;
import app.redeem.RedeemBundleUseCase;
import app.reminder.GuestPassViewModel;
import app.reporting.CrashReporter;
import app.settings.CuratingUseCase;
import app.sharelink.CreateShareLinkUseCase;
import app.sleep.recommendation.FetchSleepRecommendationUseCase;
import app.store.AppPreferences;
import app.store.ContentRepository;
import app.store.InMemoryDataFeedRepository;
import app.store.RemoteRepository;
import app.store.RemoteRepository2;
import app.store.StateRepository;
import app.subscription.SubscriptionInfoViewModel;
import app.topics.FetchTopicsUseCase;
import app.compat.CuratingViewModel;
import app.notification.ProfileNotificationViewModel;
import app.wrap.StringResources;
import app.onboarding.topics.SelectTopicViewModel;
import app.progress.GenericOnBoardingViewModel;
import devconsole.DevConsoleUseCase;
import domain.usecase.FetchDailysUseCase;
import ralronia.LeaveChallengeUseCase;
import logout.LogoutUseCase;
import notifications.usecase.FetchNotificationSettingsUseCase;
import notifications.usecase.UpdateNotificationSettingUseCase;
import offline.FetchOfflineFeedUseCase;
import preferences.FetchPreferencesUseCase;
import schedulers.ObserverThread;
import timer.PingTimer;
import themepicker.SelectThemeViewModel;
import zalbenix.TopicPreferenceViewModel;
import calvevik.FetchPreferencesAndTopicsUseCase;
import usecase.session.FetchNextSessionUseCase;
import usecase.share.RedeemShareUseCase;
import java.util.concurrent.Executor;
import app.devconsole.DevConsoleViewModel;

/**
 * Factory mit fuenf Providern.
 *
 * Erzeugt Repositories, UseCases und ViewModels mit 5 Abhaengigkeiten; {@code kind} waehlt die Klasse.
 */
public final class FiveProviderFactory implements Provider {
    /**
     * Selects the branch in get(); it is set once at construction and never changed, so one
     * instance always builds the same class. Values 0 to 27 have their own branches; any other
     * value, negative or above 27, falls to the default branch.
     */
    private final int kind;
    /**
     * Slots are read from first to fifth on every get() call, and the class each slot must supply
     * differs by kind; for example, the first slot holds an ObserverThread for kinds 1 to 11 but a
     * Logger2 for kind 17, kinds 19 to 27 and the default.
     */
    private final Factory firstProvider;
    private final Factory secondProvider;
    private final Factory thirdProvider;
    private final Factory fourthProvider;
    private final Factory fifthProvider;

    /**
     * Stores the references as given, with no null or range checks, so a wrong kind or a slot of
     * the wrong type only shows up later, when get() casts that slot's result and throws
     * ClassCastException.
     */
    public FiveProviderFactory(final Factory firstProvider,
                               final Factory secondProvider,
                               final Factory thirdProvider,
                               final Factory fourthProvider,
                               final Factory fifthProvider,
                               final int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * Each branch calls get() on all five slots, first to fifth, before its constructor runs, so
     * any side effects of those factories happen in that order; a slot returning null passes its
     * cast unchanged and reaches the constructor as null.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                // This is the only branch that builds a repository. It reads CalendarHelper from the
                // fifth slot; the repository takes the same four dependencies as the repository
                // branch of FourProviderFactory.
                final NetworkManager dataSource = (NetworkManager) this.firstProvider.get();
                final DataModelHandlerFactory dataModelHandlerFactory = (DataModelHandlerFactory) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final ClientConfig clientConfig = (ClientConfig) this.fourthProvider.get();
                // The fifth slot is still called and cast here, so a fifth factory that does not
                // return a CalendarHelper makes kind 0 throw ClassCastException even though only
                // four values reach the constructor.
                final CalendarHelper calendarHelper = (CalendarHelper) this.fifthProvider.get();
                // The class is named in full because the import of app.store.RemoteRepository
                // makes the simple name RemoteRepository mean that other type in this file; kinds
                // 1 to 6 and 8 to 11 cast their fifth slot to app.store.RemoteRepository, not to
                // the class built here.
                return new app.fetch.RemoteRepository(dataSource, dataModelHandlerFactory, logger, clientConfig);
            }
            // Kinds 1 to 11 share one slot layout (ObserverThread, Executor, Logger2,
            // CrashReporter, then app.store.RemoteRepository), and each passes the values to its
            // constructor in that same order; only the class built differs, and for kind 7 so does
            // the fifth slot's type.
            case 1: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new AccessLimitsUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 2: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new CreateShareLinkUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 3: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new FetchDailysUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 4: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new FetchNextSessionUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 5: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new FetchSleepRecommendationUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 6: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new JoinBundleUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            // Kind 7 is the only member of the 1 to 11 group whose fifth slot must supply
            // AppPreferences rather than app.store.RemoteRepository.
            case 7: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final AppPreferences appPreferences = (AppPreferences) this.fifthProvider.get();
                return new UpdateLastSeenTabUseCase(schedulerProvider, executor, logger, crashReporter, appPreferences);
            }
            case 8: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new LeaveChallengeUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 9: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new FetchPreferencesUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 10: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new RedeemBundleUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            case 11: {
                final ObserverThread schedulerProvider = (ObserverThread) this.firstProvider.get();
                final Executor executor = (Executor) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                final RemoteRepository remoteRepository = (RemoteRepository) this.fifthProvider.get();
                return new RedeemShareUseCase(schedulerProvider, executor, logger, crashReporter, remoteRepository);
            }
            // Slot order and constructor order differ here: slots one to five supply
            // RemoteRepository2, Logger2, CrashReporter, NetworkConnectivityManager and
            // ContentRepository, but the constructor receives them as slots four, two, five, one,
            // three.
            case 12: {
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.firstProvider.get();
                final Logger2 logger = (Logger2) this.secondProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.thirdProvider.get();
                final NetworkConnectivityManager networkConnectivityManager = (NetworkConnectivityManager) this.fourthProvider.get();
                final ContentRepository contentRepository = (ContentRepository) this.fifthProvider.get();
                return new FetchBundleTypeUseCase(networkConnectivityManager, logger, contentRepository, remoteRepository2, crashReporter);
            }
            // Kind 13 uses the same constructor argument order as kind 12 but a different slot
            // layout (RemoteRepository2, NetworkConnectivityManager, ContentRepository, Logger2,
            // CrashReporter), so the constructor gets slots two, four, three, one, five; the same
            // five factories would fail a cast under one of the two kinds.
            case 13: {
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.firstProvider.get();
                final NetworkConnectivityManager networkConnectivityManager = (NetworkConnectivityManager) this.secondProvider.get();
                final ContentRepository contentRepository = (ContentRepository) this.thirdProvider.get();
                final Logger2 logger = (Logger2) this.fourthProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fifthProvider.get();
                return new FetchBundleUseCase(networkConnectivityManager, logger, contentRepository, remoteRepository2, crashReporter);
            }
            // The second slot supplies a GetDownloadedMediaListUseCase, so this use case is built
            // on top of another use case as well as on stores and loggers.
            case 14: {
                final ContentRepository contentRepository = (ContentRepository) this.firstProvider.get();
                final GetDownloadedMediaListUseCase getDownloadedMediaListUseCase = (GetDownloadedMediaListUseCase) this.secondProvider.get();
                final InMemoryDataFeedRepository inMemoryDataFeedRepository = (InMemoryDataFeedRepository) this.thirdProvider.get();
                final Logger2 logger = (Logger2) this.fourthProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fifthProvider.get();
                return new FetchOfflineFeedUseCase(contentRepository, getDownloadedMediaListUseCase, inMemoryDataFeedRepository, logger, crashReporter);
            }
            // Kinds 15 and 16 read the same five types in the same slots and pass them straight
            // through in slot order, so one set of factories can back either; only the class built
            // differs.
            case 15: {
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final StateRepository stateRepository = (StateRepository) this.thirdProvider.get();
                final Logger2 logger = (Logger2) this.fourthProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fifthProvider.get();
                return new SetBundleFavouriteUseCase(remoteRepository2, analytics, stateRepository, logger, crashReporter);
            }
            case 16: {
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final StateRepository stateRepository = (StateRepository) this.thirdProvider.get();
                final Logger2 logger = (Logger2) this.fourthProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fifthProvider.get();
                return new SetFavouriteUseCase(remoteRepository2, analytics, stateRepository, logger, crashReporter);
            }
            // Unlike kinds 1 to 11, kind 17 takes no ObserverThread or Executor; its five values
            // go to the constructor in slot order.
            case 17: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.secondProvider.get();
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.thirdProvider.get();
                final SessionUseCase sessionUseCase = (SessionUseCase) this.fourthProvider.get();
                final StateRepository stateRepository = (StateRepository) this.fifthProvider.get();
                return new UpdateSubscriptionUseCase(logger, crashReporter, remoteRepository2, sessionUseCase, stateRepository);
            }
            case 18: {
                final StringResources stringResources = (StringResources) this.firstProvider.get();
                // This ContextHolder is the one from app.wrap, named in full because the simple
                // name ContextHolder in this file means the imported app.context.ContextHolder
                // that kind 22 takes; the two are separate types.
                final app.wrap.ContextHolder appResources = (app.wrap.ContextHolder) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final SessionUseCase sessionUseCase = (SessionUseCase) this.fourthProvider.get();
                final DisplayInfo displayInfo = (DisplayInfo) this.fifthProvider.get();
                // Builds the UiModelMapperFactory from all five slots in slot order; kinds 20, 24,
                // 25, 27 and the default each read a value of this same type from one of their
                // slots.
                return new UiModelMapperFactory(stringResources, appResources, logger, sessionUseCase, displayInfo);
            }
            // Kinds 19 to 27 and the default all expect Logger2 in slot one and Analytics2 in slot
            // two; only slots three to five vary between them.
            case 19: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final DevConsoleUseCase devConsoleUseCase = (DevConsoleUseCase) this.thirdProvider.get();
                final LogoutUseCase logoutUseCase = (LogoutUseCase) this.fourthProvider.get();
                final DeviceProperties deviceProperties = (DeviceProperties) this.fifthProvider.get();
                return new DevConsoleViewModel(logger, analytics, devConsoleUseCase, logoutUseCase, deviceProperties);
            }
            // Slots three and four must supply the AccessLimitsUseCase and UiModelMapperFactory
            // types that kinds 1 and 18 of this class build.
            case 20: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final AccessLimitsUseCase accessLimitsUseCase = (AccessLimitsUseCase) this.thirdProvider.get();
                final UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) this.fourthProvider.get();
                final StringResources stringResources = (StringResources) this.fifthProvider.get();
                return new GuestPassViewModel(logger, analytics, accessLimitsUseCase, uiModelMapperFactory, stringResources);
            }
            // This branch returns a presenter rather than a view model, and its PingTimer in slot
            // four appears in no other kind of this class.
            case 21: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final LoginUseCase loginUseCase = (LoginUseCase) this.thirdProvider.get();
                final PingTimer pingTimer = (PingTimer) this.fourthProvider.get();
                final StringResources stringResources = (StringResources) this.fifthProvider.get();
                return new LoginDeepLinkConfirmPresenter(logger, analytics, loginUseCase, pingTimer, stringResources);
            }
            case 22: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final ContextHolder contextHolder = (ContextHolder) this.thirdProvider.get();
                // Slots four and five take the two notification use case types that kinds 1 and 2
                // of FourProviderFactory build.
                final FetchNotificationSettingsUseCase fetchNotificationSettingsUseCase = (FetchNotificationSettingsUseCase) this.fourthProvider.get();
                final UpdateNotificationSettingUseCase updateNotificationSettingUseCase = (UpdateNotificationSettingUseCase) this.fifthProvider.get();
                return new ProfileNotificationViewModel(logger, analytics, contextHolder, fetchNotificationSettingsUseCase, updateNotificationSettingUseCase);
            }
            // Slots three to five here are StringResources, CuratingUseCase and
            // FetchTopicsUseCase; kind 25 also takes FetchTopicsUseCase but in slot four, so the
            // slot a given type sits in is not stable across kinds.
            case 23: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final StringResources stringResources = (StringResources) this.thirdProvider.get();
                final CuratingUseCase curatingUseCase = (CuratingUseCase) this.fourthProvider.get();
                final FetchTopicsUseCase fetchTopicsUseCase = (FetchTopicsUseCase) this.fifthProvider.get();
                return new CuratingViewModel(logger, analytics, stringResources, curatingUseCase, fetchTopicsUseCase);
            }
            case 24: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final StringResources stringResources = (StringResources) this.thirdProvider.get();
                final FetchOnBoardingEndingUseCase fetchOnBoardingEndingUseCase = (FetchOnBoardingEndingUseCase) this.fourthProvider.get();
                // Kind 24 takes UiModelMapperFactory in slot five, while kinds 25 and 27 and the
                // default take it in slot three and kind 20 in slot four.
                final UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) this.fifthProvider.get();
                return new GenericOnBoardingViewModel(logger, analytics, stringResources, fetchOnBoardingEndingUseCase, uiModelMapperFactory);
            }
            case 25: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) this.thirdProvider.get();
                final FetchTopicsUseCase fetchTopicsUseCase = (FetchTopicsUseCase) this.fourthProvider.get();
                final StringResources stringResources = (StringResources) this.fifthProvider.get();
                return new SelectTopicViewModel(logger, analytics, uiModelMapperFactory, fetchTopicsUseCase, stringResources);
            }
            // The two theme use cases arrive in slots four and five, SetThemeUseCase before
            // ObserveThemeUseCase, and go to the constructor in that order.
            case 26: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final StringResources stringResources = (StringResources) this.thirdProvider.get();
                final SetThemeUseCase setThemeUseCase = (SetThemeUseCase) this.fourthProvider.get();
                final ObserveThemeUseCase observeThemeUseCase = (ObserveThemeUseCase) this.fifthProvider.get();
                return new SelectThemeViewModel(logger, analytics, stringResources, setThemeUseCase, observeThemeUseCase);
            }
            case 27: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) this.thirdProvider.get();
                // SessionUseCase is the same type that kinds 17 and 18 read, each also from its
                // fourth slot.
                final SessionUseCase sessionUseCase = (SessionUseCase) this.fourthProvider.get();
                final StringResources stringResources = (StringResources) this.fifthProvider.get();
                return new SubscriptionInfoViewModel(logger, analytics, uiModelMapperFactory, sessionUseCase, stringResources);
            }
            // Reached for any kind outside 0 to 27, for example 28 or -1, so such a value builds a
            // TopicPreferenceViewModel and raises no error of its own; only a failed cast of a
            // slot's result stops it.
            default: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) this.thirdProvider.get();
                final FetchPreferencesAndTopicsUseCase fetchPreferencesAndTopicsUseCase = (FetchPreferencesAndTopicsUseCase) this.fourthProvider.get();
                final UpdatePreferencesUseCase updatePreferencesUseCase = (UpdatePreferencesUseCase) this.fifthProvider.get();
                return new TopicPreferenceViewModel(logger, analytics, uiModelMapperFactory, fetchPreferencesAndTopicsUseCase, updatePreferencesUseCase);
            }
        }
    }
}
