/*
 * Injects dependencies into one kind of Android object per instance. The constructor fixes a
 * switch id, and inject(Object) casts its argument to the class that id selects, then fills that
 * object's public fields from providers and helpers on the shared ApplicationComponent. Most
 * fragment and activity cases assign a common group of fields: child injector, view-model factory,
 * logger, crash reporter, theme provider and view-theme factory, often with display metrics. A few
 * cases also build their own collaborators. The caller must pass inject an object of the class
 * matching the id, or the cast throws ClassCastException. Any id outside 0 to 28 runs the
 * MediaPlayerEngine branch.
 */
package app.di2;

import app.ambientsounds.ui.AmbientSoundsBottomSheetFragment;
import app.api.CourseSessionFragment;
import app.bundle.BundleFragment;
import app.challenge.ChallengeFragment;
import app.collection.CollectionFragment;
import app.compat.CuratingFragment;
import app.coursedetails.CourseDetailsFragment;
import app.course2.CourseSessionTextFragment;
import app.courses.CoursesScreen;
import app.devconsole.DevConsoleFragment;
import app.device.push.RegisterDeviceUseCase;
import app.foryou.ForYouFragment;
import app.history.HistoryFragment;
import app.library2.LibraryFragment;
import app.login.LoginFragment;
import app.login.passcode.LoginManualCodeFragment;
import app.login2.LoginDeepLinkConfirmFragment;
import app.onboarding3.FirstNameFragment;
import app.progress.GenericOnBoardingFragment;
import app.reminder.GuestPassFragment;
import app.privobex.MomentDetailsBottomSheetFragment;
import app.usecase.mapping.WidgetDailyDataUseCase;
import app.plan.SessionUseCase;
import app.util2.Utils;
import app.base.BaseViewModel;
import app.util2.CreateShareInput;
import app.deeplink.DeepLinkType;
import app.api.CourseSessionPresenter;
import app.deeplink.EventState;
import app.foryou.ForYouViewModel;
import player.MediaPlayerViewModel;
import app.navigation.Navigator;
import navigation.NavigationHelper;
import r8.PageChangeCallback;
import app.playlist.PlaylistFragment;
import app.util2.PlaylistPlayerArgs;
import app.profile.ProfileFragment;
import rating.RatingRepository;
import app.enums.TimeOfDay;
import app.home.ToggleAction;
import app.input.ViewTheme;
import app.widget2.FetchDailyMapWorker;
import app.widget2.FetchDailyQuoteWorker;
import app.widget2.WidgetJobRunner;
import app.widget2.WidgetSizeUpdater;
import article.ArticleFragment;
import com.daltetia.android.mediaplayer.MediaPlayerEngine;
import com.daltetia.android.mediaplayer.download.MCDownloadService;
import com.daltetia.android.push.MCFirebaseMessagingService;
import com.daltetia.android.screen.home.HomeActivity;
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity;
import com.daltetia.android.widget.daily.DailyWidgetProvider;
import com.daltetia.android.widget.dailyquote.DailyQuoteWidgetProvider;
import feed3.FeedFragment;
import dagger.android.AndroidInjector;
import media.player.AmbientSoundPlayer;
import quote.FetchTodaysQuoteUseCase;
import schedulers.AndroidSchedulers;
import timer.PingTimer;

/**
 * Implements AndroidInjector with its type parameter left raw, so inject accepts any Object. Type
 * checking therefore happens only at run time, in the cast that opens each case.
 */
public final class SwitchingInjector implements AndroidInjector {
    /**
     * Graph whose providers and static helpers supply every injected value. It is final, so an
     * injector always reads from the component it was built with.
     */
    public final ApplicationComponent component;
    /**
     * Chooses the case inject runs. It is public and not final, so reassigning it after
     * construction changes which class the next inject call expects. Ids 0 to 28 have their own
     * case; every other value, including 29, lands in the MediaPlayerEngine branch.
     */
    public int switchId;

    /**
     * Primary constructor that every other constructor delegates to. Only the first two arguments
     * reach state; the third is not stored.
     */
    public SwitchingInjector(final ApplicationComponent component, final int switchId, final int unused) {
        this.switchId = switchId;
        this.component = component;
    }

    // The second argument of the constructors below only selects the injection target.
    public SwitchingInjector(final ApplicationComponent component, final PlaylistFragment playlistFragment) {
        // Worked example: a PlaylistFragment argument stores 21, so inject later casts its
        // argument to HomeActivity, not PlaylistFragment. The selector type and the injected class
        // need not match, so look up the id's case before choosing a constructor. The thirty
        // delegating constructors cover each id from 0 to 29 exactly once.
        this(component, 21, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final EventState eventState) {
        // An EventState selects 28, the MediaPlayerActivity case.
        this(component, 28, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final PlaylistPlayerArgs playlistPlayerArgs) {
        // A PlaylistPlayerArgs selects 17, the ForYouFragment case.
        this(component, 17, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final MediaPlayerViewModel mediaPlayerViewModel) {
        // A MediaPlayerViewModel selects 22, the LibraryFragment case.
        this(component, 22, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final CreateShareInput createShareInput) {
        // A CreateShareInput selects 10, the CuratingFragment case, which also builds a PingTimer.
        this(component, 10, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final Navigator navigator) {
        // A Navigator selects 24, the LoginFragment case.
        this(component, 24, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final StateObserverAction stateObserverAction) {
        // A StateObserverAction selects 23, the LoginDeepLinkConfirmFragment case.
        this(component, 23, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final RatingRepository ratingRepository) {
        // A RatingRepository selects 25, the LoginManualCodeFragment case.
        this(component, 25, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final ToggleAction toggleAction) {
        // A ToggleAction selects 6, the CourseDetailsFragment case.
        this(component, 6, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final ProfileFragment fragment) {
        // A ProfileFragment selects 7, which injects a CourseSessionFragment, not a
        // ProfileFragment.
        this(component, 7, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final ForYouViewModel forYouViewModel) {
        // A ForYouViewModel selects 8, the CourseSessionTextFragment case.
        this(component, 8, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final FirstNameArgs factory) {
        // A FirstNameArgs selects 16, the FirstNameFragment case.
        this(component, 16, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final Utils utils) {
        // A Utils selects 3, the BundleFragment case.
        this(component, 3, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final DecodeUtils decodeUtils) {
        // A DecodeUtils selects 4, the ChallengeFragment case.
        this(component, 4, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final TimeOfDay timeOfDay) {
        // A TimeOfDay selects 18, the GenericOnBoardingFragment case.
        this(component, 18, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final DevConsoleArgs factory) {
        // A DevConsoleArgs selects 14, the DevConsoleFragment case.
        this(component, 14, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final CoursesArgs factory) {
        // A CoursesArgs selects 9, the CoursesScreen case.
        this(component, 9, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final PageChangeCallback pageChangeCallback) {
        // A PageChangeCallback selects 19, the GuestPassFragment case.
        this(component, 19, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final ShareAction shareAction) {
        // A ShareAction selects 5, the CollectionFragment case.
        this(component, 5, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final FeedArgs factory) {
        // A FeedArgs selects 15, the FeedFragment case.
        this(component, 15, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final BaseViewModel baseViewModel) {
        // A BaseViewModel selects 11, the MomentDetailsBottomSheetFragment case.
        this(component, 11, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final int n) {
        // Any int argument resolves to this overload and stores 1, the
        // AmbientSoundsBottomSheetFragment case, whatever the int's value. For example, new
        // SwitchingInjector(component, 5) yields id 1, not 5. Use the three-argument constructor
        // to set an id directly.
        this(component, 1, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final Object o) {
        // Fallback overload. An argument whose static type matches no more specific parameter type
        // resolves here and selects 2, the ArticleFragment case. When a type fits several listed
        // parameters, Java picks the most specific one. A bare null argument does not compile,
        // because several unrelated reference overloads apply equally.
        this(component, 2, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final DeepLinkType deepLinkType) {
        // A DeepLinkType selects 20, the HistoryFragment case.
        this(component, 20, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final ForYouCarouselListener forYouCarouselListener) {
        // A ForYouCarouselListener selects 27, the MCFirebaseMessagingService case.
        this(component, 27, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final CourseSessionPresenter detailView) {
        // Id 29 has no case of its own, so a CourseSessionPresenter makes inject treat its
        // argument as a MediaPlayerEngine in the default branch.
        this(component, 29, 0);
    }

    public SwitchingInjector(final ApplicationComponent component) {
        // With no selector argument the id is 0, the AmbientSoundPlayer case.
        this(component, 0, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final SelveVexState selveVexState) {
        // A SelveVexState selects 26, the MCDownloadService case.
        this(component, 26, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final ViewTheme viewTheme) {
        // A ViewTheme selects 12, the DailyQuoteWidgetProvider case.
        this(component, 12, 0);
    }

    public SwitchingInjector(final ApplicationComponent component, final ForYouView forYouView) {
        // A ForYouView selects 13, the DailyWidgetProvider case.
        this(component, 13, 0);
    }

    /**
     * Writes the dependencies of o according to switchId and returns nothing. o must be an
     * instance of the case's class or a subclass. A null o passes the cast and then throws
     * NullPointerException at the first field write. Provider get() calls run in the order
     * written, and each case ends in return, so no case falls through into the next.
     */
    @Override
    public final void inject(final Object o) {
        // The id is read at call time, so it is the current value of the public field that decides
        // the case, not the value at construction.
        switch (this.switchId) {
            // Case 0 sets the same three AmbientSoundPlayer fields that the default branch sets on
            // the player it creates. A field added to one should be added to the other.
            case 0: {
                final AmbientSoundPlayer ambientSoundPlayer = (AmbientSoundPlayer)o;
                ambientSoundPlayer.logger = this.component.loggerProvider.get();
                ambientSoundPlayer.androidInjector = this.component.buildInjector();
                ambientSoundPlayer.notificationHelper = this.component.downloadUtilProvider.get();
                return;
            }
            // Cases 1 and 11 inject bottom-sheet fragments. They set no errorReporting field, and
            // they assign androidInjector last, after the view fields, whereas the other fragment
            // cases assign it first.
            case 1: {
                final AmbientSoundsBottomSheetFragment ambientSoundsBottomSheetFragment = (AmbientSoundsBottomSheetFragment)o;
                dagger.android.DispatchingAndroidInjector_Factory.newInstance(this.component.buildInjectorMap(), java.util.Collections.emptyMap());
                ambientSoundsBottomSheetFragment.getClass();
                ambientSoundsBottomSheetFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                ambientSoundsBottomSheetFragment.logger = this.component.loggerProvider.get();
                ambientSoundsBottomSheetFragment.themeProvider = this.component.themeProviderProvider.get();
                ambientSoundsBottomSheetFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                // displayInfo comes from the static provideDisplayMetrics helper, which takes the
                // component as an argument instead of going through a provider field.
                ambientSoundsBottomSheetFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                ambientSoundsBottomSheetFragment.androidInjector = this.component.buildInjector();
                return;
            }
            case 2: {
                final ArticleFragment articleFragment = (ArticleFragment)o;
                articleFragment.androidInjector = this.component.buildInjector();
                articleFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                articleFragment.logger = this.component.loggerProvider.get();
                articleFragment.errorReporting = this.component.crashReporterProvider.get();
                articleFragment.themeProvider = this.component.themeProviderProvider.get();
                articleFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Cases 3 to 6 assign an identical seven-field group: the six common fields plus
            // displayInfo. Only the cast target differs, so a field added to all these fragments
            // needs a line in each case.
            case 3: {
                final BundleFragment bundleFragment = (BundleFragment)o;
                bundleFragment.androidInjector = this.component.buildInjector();
                bundleFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                bundleFragment.logger = this.component.loggerProvider.get();
                bundleFragment.errorReporting = this.component.crashReporterProvider.get();
                bundleFragment.themeProvider = this.component.themeProviderProvider.get();
                bundleFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                bundleFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 4: {
                final ChallengeFragment challengeFragment = (ChallengeFragment)o;
                challengeFragment.androidInjector = this.component.buildInjector();
                challengeFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                challengeFragment.logger = this.component.loggerProvider.get();
                challengeFragment.errorReporting = this.component.crashReporterProvider.get();
                challengeFragment.themeProvider = this.component.themeProviderProvider.get();
                challengeFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                challengeFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 5: {
                final CollectionFragment collectionFragment = (CollectionFragment)o;
                collectionFragment.androidInjector = this.component.buildInjector();
                collectionFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                collectionFragment.logger = this.component.loggerProvider.get();
                collectionFragment.errorReporting = this.component.crashReporterProvider.get();
                collectionFragment.themeProvider = this.component.themeProviderProvider.get();
                collectionFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                collectionFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 6: {
                final CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment)o;
                courseDetailsFragment.androidInjector = this.component.buildInjector();
                courseDetailsFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                courseDetailsFragment.logger = this.component.loggerProvider.get();
                courseDetailsFragment.errorReporting = this.component.crashReporterProvider.get();
                courseDetailsFragment.themeProvider = this.component.themeProviderProvider.get();
                courseDetailsFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                courseDetailsFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Cases 7 and 8 assign only the six common fields and no displayInfo.
            case 7: {
                final CourseSessionFragment courseSessionFragment = (CourseSessionFragment)o;
                courseSessionFragment.androidInjector = this.component.buildInjector();
                courseSessionFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                courseSessionFragment.logger = this.component.loggerProvider.get();
                courseSessionFragment.errorReporting = this.component.crashReporterProvider.get();
                courseSessionFragment.themeProvider = this.component.themeProviderProvider.get();
                courseSessionFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                return;
            }
            case 8: {
                final CourseSessionTextFragment courseSessionTextFragment = (CourseSessionTextFragment)o;
                courseSessionTextFragment.androidInjector = this.component.buildInjector();
                courseSessionTextFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                courseSessionTextFragment.logger = this.component.loggerProvider.get();
                courseSessionTextFragment.errorReporting = this.component.crashReporterProvider.get();
                courseSessionTextFragment.themeProvider = this.component.themeProviderProvider.get();
                courseSessionTextFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                return;
            }
            case 9: {
                final CoursesScreen coursesScreen = (CoursesScreen)o;
                coursesScreen.androidInjector = this.component.buildInjector();
                coursesScreen.viewModelFactory = this.component.viewModelFactoryProvider.get();
                coursesScreen.logger = this.component.loggerProvider.get();
                coursesScreen.errorReporting = this.component.crashReporterProvider.get();
                coursesScreen.themeProvider = this.component.themeProviderProvider.get();
                coursesScreen.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                coursesScreen.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // CuratingFragment receives the common fields plus a PingTimer constructed on each
            // injection with its own logger lookup. Each fragment instance therefore gets its own
            // timer.
            case 10: {
                final CuratingFragment curatingFragment = (CuratingFragment)o;
                curatingFragment.androidInjector = this.component.buildInjector();
                curatingFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                curatingFragment.logger = this.component.loggerProvider.get();
                curatingFragment.errorReporting = this.component.crashReporterProvider.get();
                curatingFragment.themeProvider = this.component.themeProviderProvider.get();
                curatingFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                ApplicationComponent.provideDisplayMetrics(this.component);
                curatingFragment.timer = new PingTimer(this.component.loggerProvider.get());
                return;
            }
            case 11: {
                final MomentDetailsBottomSheetFragment momentDetailsBottomSheetFragment = (MomentDetailsBottomSheetFragment)o;
                dagger.android.DispatchingAndroidInjector_Factory.newInstance(this.component.buildInjectorMap(), java.util.Collections.emptyMap());
                momentDetailsBottomSheetFragment.getClass();
                momentDetailsBottomSheetFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                momentDetailsBottomSheetFragment.logger = this.component.loggerProvider.get();
                momentDetailsBottomSheetFragment.themeProvider = this.component.themeProviderProvider.get();
                momentDetailsBottomSheetFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                momentDetailsBottomSheetFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                momentDetailsBottomSheetFragment.androidInjector = this.component.buildInjector();
                return;
            }
            // Cases 12 and 13 share a layout: child injector, logger and display metrics, then two
            // WidgetJobRunner objects, a WidgetSizeUpdater and a feature-specific worker. These
            // use-case objects are not taken from the component; each injection constructs new
            // ones around component-supplied stores.
            case 12: {
                final DailyQuoteWidgetProvider dailyQuoteWidgetProvider = (DailyQuoteWidgetProvider)o;
                dailyQuoteWidgetProvider.androidInjector = this.component.buildInjector();
                dailyQuoteWidgetProvider.logger = this.component.loggerProvider.get();
                dailyQuoteWidgetProvider.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                // Both runners wrap the widget store. The trailing 0 or 1 is the only thing
                // distinguishing the fetch field's runner from the set field's, so swapping the
                // two ints swaps the objects the two fields hold.
                dailyQuoteWidgetProvider.fetchWidgetCellDimensionsUseCaseCF = new WidgetJobRunner(this.component.widgetStoreProvider.get(), 0);
                dailyQuoteWidgetProvider.setWidgetCellDimensionsUseCaseCF = new WidgetJobRunner(this.component.widgetStoreProvider.get(), 1);
                dailyQuoteWidgetProvider.widgetsSizeUseCase = new WidgetSizeUpdater(this.component.widgetStoreProvider.get());
                this.component.analytics2Provider.get();
                // Built inside-out. FetchTodaysQuoteUseCase gets the remote repository, widget
                // store, logger and crash reporter, and FetchDailyQuoteWorker wraps it with
                // another logger and widget-store lookup. widgetStoreProvider is therefore
                // consulted twice in this one statement. Unlike case 13, it reads
                // remoteRepository2Provider.
                dailyQuoteWidgetProvider.widgetDailyQuoteUseCaseCF = new FetchDailyQuoteWorker(this.component.loggerProvider.get(), this.component.widgetStoreProvider.get(), new FetchTodaysQuoteUseCase(this.component.remoteRepository2Provider.get(), this.component.widgetStoreProvider.get(), this.component.loggerProvider.get(), this.component.crashReporterProvider.get()));
                return;
            }
            // Identical to case 12 up to widgetsSizeUseCase; the difference is the daily-map
            // worker.
            case 13: {
                final DailyWidgetProvider dailyWidgetProvider = (DailyWidgetProvider)o;
                dailyWidgetProvider.androidInjector = this.component.buildInjector();
                dailyWidgetProvider.logger = this.component.loggerProvider.get();
                dailyWidgetProvider.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                dailyWidgetProvider.fetchWidgetCellDimensionsUseCaseCF = new WidgetJobRunner(this.component.widgetStoreProvider.get(), 0);
                dailyWidgetProvider.setWidgetCellDimensionsUseCaseCF = new WidgetJobRunner(this.component.widgetStoreProvider.get(), 1);
                dailyWidgetProvider.widgetsSizeUseCase = new WidgetSizeUpdater(this.component.widgetStoreProvider.get());
                // The worker statement that follows passes userUseCaseFactory.get() cast to
                // SessionUseCase. If that factory yields any other type, inject throws
                // ClassCastException before fetchDailyMapUseCaseCF is assigned, leaving the
                // earlier fields set and this one unset.
                this.component.analytics2Provider.get();
                // Each injection builds a new feed use case (the one that stores the daily map) with its own AndroidSchedulers
                // instance. Only the provider-supplied arguments can be shared with other widgets.
                dailyWidgetProvider.fetchDailyMapUseCaseCF = new FetchDailyMapWorker(this.component.loggerProvider.get(), this.component.widgetStoreProvider.get(), new WidgetDailyDataUseCase(new AndroidSchedulers(), this.component.executorProvider.get(), this.component.loggerProvider.get(), this.component.crashReporterProvider.get(), this.component.remoteRepositoryProvider.get(), this.component.inMemoryDataFeedRepositoryProvider.get(), this.component.appPreferencesProvider.get(), this.component.widgetStoreProvider.get(), (SessionUseCase) this.component.userUseCaseFactory.get()));
                return;
            }
            // Like cases 7, 8, 16, 23, 24 and 25, this case assigns just the six common fields,
            // with no display metrics.
            case 14: {
                final DevConsoleFragment devConsoleFragment = (DevConsoleFragment)o;
                devConsoleFragment.androidInjector = this.component.buildInjector();
                devConsoleFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                devConsoleFragment.logger = this.component.loggerProvider.get();
                devConsoleFragment.errorReporting = this.component.crashReporterProvider.get();
                devConsoleFragment.themeProvider = this.component.themeProviderProvider.get();
                devConsoleFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // Same seven-field group as cases 3 to 6.
            case 15: {
                final FeedFragment feedFragment = (FeedFragment)o;
                feedFragment.androidInjector = this.component.buildInjector();
                feedFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                feedFragment.logger = this.component.loggerProvider.get();
                feedFragment.errorReporting = this.component.crashReporterProvider.get();
                feedFragment.themeProvider = this.component.themeProviderProvider.get();
                feedFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                feedFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 16: {
                final FirstNameFragment firstNameFragment = (FirstNameFragment)o;
                firstNameFragment.androidInjector = this.component.buildInjector();
                firstNameFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                firstNameFragment.logger = this.component.loggerProvider.get();
                firstNameFragment.errorReporting = this.component.crashReporterProvider.get();
                firstNameFragment.themeProvider = this.component.themeProviderProvider.get();
                firstNameFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // ForYouFragment's tracker is filled from networkConnectivityManagerProvider, the
            // provider HomeActivity uses for its networkConnectivityManager field.
            case 17: {
                final ForYouFragment forYouFragment = (ForYouFragment)o;
                forYouFragment.androidInjector = this.component.buildInjector();
                forYouFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                forYouFragment.logger = this.component.loggerProvider.get();
                forYouFragment.errorReporting = this.component.crashReporterProvider.get();
                forYouFragment.themeProvider = this.component.themeProviderProvider.get();
                forYouFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                forYouFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                forYouFragment.tracker = this.component.networkConnectivityManagerProvider.get();
                return;
            }
            case 18: {
                final GenericOnBoardingFragment genericOnBoardingFragment = (GenericOnBoardingFragment)o;
                genericOnBoardingFragment.androidInjector = this.component.buildInjector();
                genericOnBoardingFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                genericOnBoardingFragment.logger = this.component.loggerProvider.get();
                genericOnBoardingFragment.errorReporting = this.component.crashReporterProvider.get();
                genericOnBoardingFragment.themeProvider = this.component.themeProviderProvider.get();
                genericOnBoardingFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // GuestPassFragment holds the display metrics in a field named tracker, not
            // displayInfo. Code reading displayInfo on this fragment gets no value from this
            // injector.
            case 19: {
                final GuestPassFragment guestPassFragment = (GuestPassFragment)o;
                guestPassFragment.androidInjector = this.component.buildInjector();
                guestPassFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                guestPassFragment.logger = this.component.loggerProvider.get();
                guestPassFragment.errorReporting = this.component.crashReporterProvider.get();
                guestPassFragment.themeProvider = this.component.themeProviderProvider.get();
                guestPassFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                guestPassFragment.tracker = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 20: {
                final HistoryFragment historyFragment = (HistoryFragment)o;
                historyFragment.androidInjector = this.component.buildInjector();
                historyFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                historyFragment.logger = this.component.loggerProvider.get();
                historyFragment.errorReporting = this.component.crashReporterProvider.get();
                historyFragment.themeProvider = this.component.themeProviderProvider.get();
                historyFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                historyFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // HomeActivity receives the widest set. Besides the common view fields it gets review,
            // billing and connectivity collaborators, plus a NavigationHelper created on each
            // injection, so each activity instance holds its own helper.
            case 21: {
                final HomeActivity homeActivity = (HomeActivity)o;
                homeActivity.androidInjector = this.component.buildInjector();
                homeActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                homeActivity.logger = this.component.loggerProvider.get();
                homeActivity.themeProvider = this.component.themeProviderProvider.get();
                homeActivity.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                homeActivity.inAppReview = this.component.reviewRequesterProvider.get();
                homeActivity.navigationHelper = new NavigationHelper();
                homeActivity.billingManager = this.component.billingManagerProvider.get();
                homeActivity.errorReporting = this.component.crashReporterProvider.get();
                this.component.stringResourcesProvider.get();
                homeActivity.networkConnectivityManager = this.component.networkConnectivityManagerProvider.get();
                this.component.analytics2Provider.get();
                homeActivity.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 22: {
                final LibraryFragment libraryFragment = (LibraryFragment)o;
                libraryFragment.androidInjector = this.component.buildInjector();
                libraryFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                libraryFragment.logger = this.component.loggerProvider.get();
                libraryFragment.errorReporting = this.component.crashReporterProvider.get();
                libraryFragment.themeProvider = this.component.themeProviderProvider.get();
                libraryFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                libraryFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 23: {
                final LoginDeepLinkConfirmFragment loginDeepLinkConfirmFragment = (LoginDeepLinkConfirmFragment)o;
                loginDeepLinkConfirmFragment.androidInjector = this.component.buildInjector();
                loginDeepLinkConfirmFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                loginDeepLinkConfirmFragment.logger = this.component.loggerProvider.get();
                loginDeepLinkConfirmFragment.errorReporting = this.component.crashReporterProvider.get();
                loginDeepLinkConfirmFragment.themeProvider = this.component.themeProviderProvider.get();
                loginDeepLinkConfirmFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                return;
            }
            case 24: {
                final LoginFragment loginFragment = (LoginFragment)o;
                loginFragment.androidInjector = this.component.buildInjector();
                loginFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                loginFragment.logger = this.component.loggerProvider.get();
                loginFragment.errorReporting = this.component.crashReporterProvider.get();
                loginFragment.themeProvider = this.component.themeProviderProvider.get();
                loginFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                return;
            }
            case 25: {
                final LoginManualCodeFragment loginManualCodeFragment = (LoginManualCodeFragment)o;
                loginManualCodeFragment.androidInjector = this.component.buildInjector();
                loginManualCodeFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                loginManualCodeFragment.logger = this.component.loggerProvider.get();
                loginManualCodeFragment.errorReporting = this.component.crashReporterProvider.get();
                loginManualCodeFragment.themeProvider = this.component.themeProviderProvider.get();
                loginManualCodeFragment.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // The injector and mediaCache fields both come from downloadUtilProvider through two
            // separate get() calls. Whether they hold the same object depends on how the component
            // scopes that provider.
            case 26: {
                final MCDownloadService mcDownloadService = (MCDownloadService)o;
                mcDownloadService.injector = this.component.downloadUtilProvider.get();
                mcDownloadService.logger = this.component.loggerProvider.get();
                mcDownloadService.androidInjector = this.component.buildInjector();
                mcDownloadService.mediaCache = this.component.downloadUtilProvider.get();
                mcDownloadService.downloadRepository = this.component.mediaDownloadStoreProvider.get();
                this.component.contentRepositoryProvider.get();
                this.component.imagePreloaderProvider.get();
                return;
            }
            // The service's use case is constructed on each injection with a new AndroidSchedulers
            // instance, while its other seven arguments come from component providers.
            case 27: {
                final MCFirebaseMessagingService mcFirebaseMessagingService = (MCFirebaseMessagingService)o;
                mcFirebaseMessagingService.androidInjector = this.component.buildInjector();
                mcFirebaseMessagingService.updateDeviceUseCase = new RegisterDeviceUseCase(new AndroidSchedulers(), this.component.executorProvider.get(), this.component.loggerProvider.get(), this.component.crashReporterProvider.get(), this.component.remoteRepositoryProvider.get(), this.component.appPreferencesProvider.get(), this.component.devicePropertiesProvider.get(), this.component.analytics2Provider.get());
                // devicePropertiesProvider is consulted a second time for the service's own field,
                // after the use case above already took a value from it.
                mcFirebaseMessagingService.deviceProperties = this.component.devicePropertiesProvider.get();
                mcFirebaseMessagingService.logger = this.component.loggerProvider.get();
                mcFirebaseMessagingService.errorReporting = this.component.crashReporterProvider.get();
                return;
            }
            // MediaPlayerActivity mirrors HomeActivity without navigation or connectivity. Its
            // dispatchingInjector field is filled from reviewRequesterProvider, the provider
            // HomeActivity uses for inAppReview.
            case 28: {
                final MediaPlayerActivity mediaPlayerActivity = (MediaPlayerActivity)o;
                mediaPlayerActivity.androidInjector = this.component.buildInjector();
                mediaPlayerActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
                mediaPlayerActivity.logger = this.component.loggerProvider.get();
                mediaPlayerActivity.themeProvider = this.component.themeProviderProvider.get();
                mediaPlayerActivity.viewThemeFactory = this.component.viewThemeFactoryProvider.get();
                mediaPlayerActivity.dispatchingInjector = this.component.reviewRequesterProvider.get();
                mediaPlayerActivity.billingManager = this.component.billingManagerProvider.get();
                mediaPlayerActivity.errorReporting = this.component.crashReporterProvider.get();
                this.component.stringResourcesProvider.get();
                this.component.analytics2Provider.get();
                mediaPlayerActivity.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Reached for every id other than 0 to 28. That includes 29 from the
            // CourseSessionPresenter constructor and any negative or larger value set through the
            // primary constructor or the public field. The engine's ambient player is created here
            // rather than taken from the component, so each engine gets a distinct
            // AmbientSoundPlayer.
            default: {
                final MediaPlayerEngine mediaPlayerEngine = (MediaPlayerEngine)o;
                mediaPlayerEngine.logger = this.component.loggerProvider.get();
                // The new player is configured before its dependencies are set: play-when-ready is
                // cached as true and the volume starts at 0.5f. These defaults apply only to
                // players made here; case 0 leaves both untouched on a player passed in.
                final AmbientSoundPlayer ambientSoundPlayer = new AmbientSoundPlayer();
                ambientSoundPlayer.cachedPlayWhenReady = true;
                ambientSoundPlayer.setVolume(0.5f);
                // The player receives all three of its dependencies before it is attached to the
                // engine, so this path never hands the engine a partly injected player.
                ambientSoundPlayer.logger = this.component.loggerProvider.get();
                ambientSoundPlayer.androidInjector = this.component.buildInjector();
                ambientSoundPlayer.notificationHelper = this.component.downloadUtilProvider.get();
                mediaPlayerEngine.ambientSoundPlayer = ambientSoundPlayer;
                // The engine makes its own buildInjector and downloadUtilProvider calls, separate
                // from those made for its player.
                mediaPlayerEngine.androidInjector = this.component.buildInjector();
                mediaPlayerEngine.downloadUtil = this.component.downloadUtilProvider.get();
                return;
            }
        }
    }
}
