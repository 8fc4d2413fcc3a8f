/*
 * Builds one object per get() call from four injected factories, with the fixed integer kind
 * choosing among eleven classes: a repository, four use cases, and a presenter or view model for
 * the rest. Each branch calls get() on the four factories in slot order, casts every result and
 * passes the values to a new constructor call in that same order, so nothing is cached and each
 * call gives a fresh instance. The type a slot must supply depends on kind.
 */
package app.fetch;

import api.handler.DataModelHandlerFactory;
import ui.Analytics2;
import app.image.ClientConfig;
import app.config.QuestionSheetViewModel;
import app.data.NetworkManager;
import app.di.Provider;
import app.di.Factory;
import app.listener.SignUpViewModel;
import logging.Logger2;
import app.login.LoginPresenter;
import app.login.passcode.LoginManualCodeViewModel;
import app.login3.LoginUseCase;
import app.mapper.UiModelMapperFactory;
import app.onboarding3.FirstNameViewModel;
import app.selvevex.SubmitQuestionSheetUseCase;
import app.lorrovio.FetchQuestionSheetUseCase;
import app.reporting.CrashReporter;
import app.plan.SessionUseCase;
import app.store.AppPreferences;
import app.store.RemoteRepository2;
import app.store.WidgetStore;
import app.user.UpdateUserUseCase;
import app.wrap.StringResources;
import app.jalletix.ShareIncomingNoSessionViewModel;
import app.signup.SignUpUseCase;
import notifications.usecase.FetchNotificationSettingsUseCase;
import notifications.usecase.UpdateNotificationSettingUseCase;
import quote.FetchTodaysQuoteUseCase;
import rate.RateSinglesUseCase;
import usecase.share.RedeemShareUseCase;

/**
 * Factory mit vier Providern.
 *
 * Erzeugt Repositories, UseCases und ViewModels mit 4 Abhaengigkeiten; {@code kind} waehlt die Klasse.
 */
public final class FourProviderFactory implements Provider {
    /**
     * Fixed at construction; values 0 to 9 have their own branches, and any other value falls to
     * the default, which builds a SignUpViewModel.
     */
    private final int kind;
    private final Factory firstProvider;
    private final Factory secondProvider;
    private final Factory thirdProvider;
    private final Factory fourthProvider;

    /**
     * There are no checks on kind or the factories; a slot of the wrong type fails only when get()
     * casts its result, with ClassCastException.
     */
    public FourProviderFactory(Factory firstProvider,
                               Factory secondProvider,
                               Factory thirdProvider,
                               Factory fourthProvider,
                               int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // Every branch pulls all four slots, first to fourth, before calling new, so a null from a
        // slot reaches the constructor unchanged.
        switch (this.kind) {
            case 0: {
                final NetworkManager dataSource = (NetworkManager) this.firstProvider.get();
                final DataModelHandlerFactory dataModelHandlerFactory = (DataModelHandlerFactory) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final ClientConfig clientConfig = (ClientConfig) this.fourthProvider.get();
                // RemoteRepository resolves to app.fetch.RemoteRepository, this package's class,
                // because this file imports no other type of that name; it is the same class that
                // kind 0 of FiveProviderFactory builds, from the same four slot types in the same
                // order.
                return new RemoteRepository(dataSource, dataModelHandlerFactory, logger, clientConfig);
            }
            // Kinds 1 and 2 share one layout (RemoteRepository2, SessionUseCase, Logger2,
            // CrashReporter), so the same four factories can back either; kind 3 swaps slot two
            // for AppPreferences.
            case 1: {
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.firstProvider.get();
                final SessionUseCase sessionUseCase = (SessionUseCase) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                return new FetchNotificationSettingsUseCase(remoteRepository2, sessionUseCase, logger, crashReporter);
            }
            case 2: {
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.firstProvider.get();
                final SessionUseCase sessionUseCase = (SessionUseCase) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                return new UpdateNotificationSettingUseCase(remoteRepository2, sessionUseCase, logger, crashReporter);
            }
            case 3: {
                final RemoteRepository2 remoteRepository2 = (RemoteRepository2) this.firstProvider.get();
                final AppPreferences appPreferences = (AppPreferences) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                return new RateSinglesUseCase(remoteRepository2, appPreferences, logger, crashReporter);
            }
            case 4: {
                // The first slot is cast to app.fetch.RemoteRepository, the type that kind 0
                // builds, where kinds 1 to 3 expect RemoteRepository2.
                final RemoteRepository remoteRepository2 = (RemoteRepository) this.firstProvider.get();
                final WidgetStore widgetStore = (WidgetStore) this.secondProvider.get();
                final Logger2 logger = (Logger2) this.thirdProvider.get();
                final CrashReporter crashReporter = (CrashReporter) this.fourthProvider.get();
                return new FetchTodaysQuoteUseCase(remoteRepository2, widgetStore, logger, crashReporter);
            }
            // Kinds 5 and 6 read the same four types in the same slots, so one set of factories
            // can back either; only the returned class differs.
            case 5: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final LoginUseCase loginUseCase = (LoginUseCase) this.thirdProvider.get();
                final StringResources stringResources = (StringResources) this.fourthProvider.get();
                return new LoginPresenter(logger, analytics, loginUseCase, stringResources);
            }
            case 6: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final LoginUseCase loginUseCase = (LoginUseCase) this.thirdProvider.get();
                final StringResources stringResources = (StringResources) this.fourthProvider.get();
                return new LoginManualCodeViewModel(logger, analytics, loginUseCase, stringResources);
            }
            case 7: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final StringResources stringResources = (StringResources) this.thirdProvider.get();
                final UpdateUserUseCase updateUserUseCase = (UpdateUserUseCase) this.fourthProvider.get();
                return new FirstNameViewModel(logger, analytics, stringResources, updateUserUseCase);
            }
            // The two question sheet use cases come in slots three and four,
            // FetchQuestionSheetUseCase before SubmitQuestionSheetUseCase.
            case 8: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final FetchQuestionSheetUseCase fetchQuestionSheetUseCase =
                        (FetchQuestionSheetUseCase) this.thirdProvider.get();
                final SubmitQuestionSheetUseCase submitQuestionSheetUseCase =
                        (SubmitQuestionSheetUseCase) this.fourthProvider.get();
                return new QuestionSheetViewModel(logger, analytics, fetchQuestionSheetUseCase, submitQuestionSheetUseCase);
            }
            // Slot four takes the RedeemShareUseCase type that kind 11 of FiveProviderFactory
            // builds.
            case 9: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final UiModelMapperFactory uiModelMapperFactory = (UiModelMapperFactory) this.thirdProvider.get();
                final RedeemShareUseCase redeemShareUseCase = (RedeemShareUseCase) this.fourthProvider.get();
                return new ShareIncomingNoSessionViewModel(logger, analytics, uiModelMapperFactory, redeemShareUseCase);
            }

            // Any kind outside 0 to 9, for example 10 or -1, ends here and builds a
            // SignUpViewModel.
            default: {
                final Logger2 logger = (Logger2) this.firstProvider.get();
                final Analytics2 analytics = (Analytics2) this.secondProvider.get();
                final SignUpUseCase signUpUseCase = (SignUpUseCase) this.thirdProvider.get();
                final StringResources stringResources = (StringResources) this.fourthProvider.get();
                return new SignUpViewModel(logger, analytics, signUpUseCase, stringResources);
            }
        }
    }
}
