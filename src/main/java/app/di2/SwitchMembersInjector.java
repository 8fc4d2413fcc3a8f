/*
 * Performs field injection for thirty target types, one per selector value, all fed from a single
 * ApplicationComponent. Each typed constructor ignores its argument and chains to the
 * three-argument constructor with a fixed constant from 0 to 29, so the argument's static type
 * alone picks the target. inject(Object) switches on the stored selector and casts obj to that
 * case's type. It then assigns, in order, the result of buildInjector(), values from the
 * component's providers and, in many cases, the result of
 * ApplicationComponent.provideDisplayMetrics. A mismatched obj throws ClassCastException from the
 * cast, before any field is written.
 */
package app.di2;

import app.collection.seeall.SeeAllFragment;
import app.config.QuestionSheetBSFragment;
import app.dailys.SeeAllDailysFragment;
import app.events.SelectGenderFragment;
import app.meditation.experience.SelectMeditationExperienceFragment;
import app.mini.MiniFragment;
import app.notification.ProfileNotificationFragment;
import app.onboarding.SelectAgeRangeFragment;
import app.onboarding.referrer.SelectReferrerFragment;
import app.onboarding.topics.SelectTopicFragment;
import app.onboarding4.SelectTimeFragment;
import app.playlist.PlaylistFragment;
import app.port.secondary.SearchFragment;
import app.profile.ProfileFragment;
import app.provider.ProvideEmailAfterSubscriptionFragment;
import app.provider.ProvideEmailBottomSheetFragment;
import app.provider.ProvideEmailFragment;
import app.sleep.questionnaire.QuestionnaireBottomSheetFragment;
import library.LibraryFragmentDescriptor;
import dagger.android.AndroidInjector;
import offline2.OfflineLibraryFragment;
import onboarding.OptionalOnboardingFragment;
import onboarding.career.CareerSelectionFragment;
import onboarding.content.PreferredContentFragment;
import personalinfo.PersonalInfoFragment;
import personalinfo.PersonalInfoParentFragment;
import player.MediaPlayerFragment;
import player.MediaPlaylistPlayerFragment;
import rating.RatingBottomSheetFragment;
import themepicker.SelectThemeFragment;

public final class SwitchMembersInjector implements AndroidInjector {

    /**
     * Source of every value that inject writes; shared by all calls on this instance.
     */
    public final ApplicationComponent component;

    /**
     * Public and mutable; inject reads it on each call, so a write redirects later injections.
     * Cases exist for 0 to 28, and 29 or any other value goes to default.
     */
    public int selector;

    /**
     * The int value is never read: any int, or a byte, short or char widened to int, gives
     * selector 1 (MediaPlaylistPlayerFragment). An Integer argument binds to the Object overload
     * instead, because overload resolution tries subtyping before unboxing.
     */
    public SwitchMembersInjector(ApplicationComponent component, int tag) {
        this(component, 1, 0);
    }

    /**
     * Catches any reference whose static type matches no more specific overload; for example, a
     * String argument gives selector 2 (MiniFragment).
     */
    public SwitchMembersInjector(ApplicationComponent component, Object tag) {
        this(component, 2, 0);
    }

    /**
     * From here on, each overload ignores its argument, and the argument's type only chooses the
     * constant at compile time. An argument whose static type is the tag class, such as a null
     * cast to it, selects the overload. A bare null would be ambiguous, because several unrelated
     * tag classes all accept it. Selector 3 targets OfflineLibraryFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, OfflineLibraryMarker tag) {
        this(component, 3, 0);
    }

    /**
     * With no tag the selector is 0, which targets MediaPlayerFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component) {
        this(component, 0, 0);
    }

    /**
     * Selector 4: OptionalOnboardingFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagTwo tag) {
        this(component, 4, 0);
    }

    /**
     * Selector 5: PersonalInfoFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagFourteen tag) {
        this(component, 5, 0);
    }

    /**
     * Selector 6: PersonalInfoParentFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, PersonalInfoParentMarker tag) {
        this(component, 6, 0);
    }

    /**
     * Selector 7: the imported PlaylistFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, PlaylistMarker tag) {
        this(component, 7, 0);
    }

    /**
     * Selector 8: app.podcast.PlaylistFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagEleven tag) {
        this(component, 8, 0);
    }

    /**
     * Selector 9: ProfileFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, ProfileMarker tag) {
        this(component, 9, 0);
    }

    /**
     * Selector 10: ProfileNotificationFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, ProfileNotificationMarker tag) {
        this(component, 10, 0);
    }

    /**
     * Selector 11: ProvideEmailAfterSubscriptionFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, ProvideEmailAfterSubscriptionMarker tag) {
        this(component, 11, 0);
    }

    /**
     * Selector 12: ProvideEmailBottomSheetFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagTwelve tag) {
        this(component, 12, 0);
    }

    /**
     * Selector 13: ProvideEmailFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagSeven tag) {
        this(component, 13, 0);
    }

    /**
     * Selector 14: QuestionSheetBSFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SelveVexMarker tag) {
        this(component, 14, 0);
    }

    /**
     * Selector 15: QuestionnaireBottomSheetFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, QuestionnaireMarker tag) {
        this(component, 15, 0);
    }

    /**
     * Selector 16: LibraryFragmentDescriptor.
     */
    public SwitchMembersInjector(ApplicationComponent component, LibraryMarker tag) {
        this(component, 16, 0);
    }

    /**
     * Selector 17: RatingBottomSheetFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagFive tag) {
        this(component, 17, 0);
    }

    /**
     * Selector 18: SearchFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SearchMarker tag) {
        this(component, 18, 0);
    }

    /**
     * Selector 19: SeeAllDailysFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SeeAllDailysMarker tag) {
        this(component, 19, 0);
    }

    /**
     * Selector 20: SeeAllFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SeeAllMarker tag) {
        this(component, 20, 0);
    }

    /**
     * Selector 21: SelectAgeRangeFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SelectAgeRangeMarker tag) {
        this(component, 21, 0);
    }

    /**
     * Selector 22: CareerSelectionFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagFour tag) {
        this(component, 22, 0);
    }

    /**
     * Selector 23: SelectGenderFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagTen tag) {
        this(component, 23, 0);
    }

    /**
     * Selector 24: SelectMeditationExperienceFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagOne tag) {
        this(component, 24, 0);
    }

    /**
     * Selector 25: PreferredContentFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, PreferredContentMarker tag) {
        this(component, 25, 0);
    }

    /**
     * Selector 26: SelectReferrerFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SelectReferrerMarker tag) {
        this(component, 26, 0);
    }

    /**
     * Selector 27: SelectThemeFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, InjectorArgTagEight tag) {
        this(component, 27, 0);
    }

    /**
     * Selector 28: SelectTimeFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SelectTimeMarker tag) {
        this(component, 28, 0);
    }

    /**
     * Selector 29 has no case of its own and is served by default, which targets
     * SelectTopicFragment.
     */
    public SwitchMembersInjector(ApplicationComponent component, SelectTopicMarker tag) {
        this(component, 29, 0);
    }

    /**
     * Stores selector as given, with no range check, so any int is accepted and values outside 0
     * to 28 fall to default in inject. The ignored third parameter keeps this signature apart from
     * the two-argument int overload, which would otherwise have the same parameter types.
     */
    public SwitchMembersInjector(ApplicationComponent component, int selector, int unused) {

        this.selector = selector;
        this.component = component;
    }

    /**
     * Each call runs exactly one case and returns from it. A null obj passes the cast and then
     * throws NullPointerException. Fields are assigned in source order, so a provider that throws
     * partway leaves the earlier fields set and the later ones at their prior values.
     */
    @Override
    public final void inject(Object obj) {
        switch (this.selector) {
            // Baseline set written by most cases in this order: injector, viewModelFactory,
            // logger, errorReporting, themeProvider, viewThemeProvider. Every value except
            // injector comes from a provider's get(), so whether two targets share an instance
            // depends on those providers, not on this class.
            case 0: {
                MediaPlayerFragment mediaPlayerFragment = (MediaPlayerFragment) obj;
                // buildInjector() runs on every inject call, so each target receives the result of
                // its own call.
                mediaPlayerFragment.injector = this.component.buildInjector();
                mediaPlayerFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                mediaPlayerFragment.logger = this.component.loggerProvider.get();
                mediaPlayerFragment.errorReporting = this.component.crashReporterProvider.get();
                mediaPlayerFragment.themeProvider = this.component.themeProviderProvider.get();
                mediaPlayerFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // Baseline fields plus displayInfo, which comes from the static
            // ApplicationComponent.provideDisplayMetrics with this component as its argument. The
            // same call feeds the extra field in many later cases.
            case 1: {
                MediaPlaylistPlayerFragment mediaPlaylistPlayerFragment = (MediaPlaylistPlayerFragment) obj;
                mediaPlaylistPlayerFragment.injector = this.component.buildInjector();
                mediaPlaylistPlayerFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                mediaPlaylistPlayerFragment.logger = this.component.loggerProvider.get();
                mediaPlaylistPlayerFragment.errorReporting = this.component.crashReporterProvider.get();
                mediaPlaylistPlayerFragment.themeProvider = this.component.themeProviderProvider.get();
                mediaPlaylistPlayerFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                mediaPlaylistPlayerFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Baseline fields plus displayInfo, in the same order as case 1.
            case 2: {
                MiniFragment miniFragment = (MiniFragment) obj;
                miniFragment.injector = this.component.buildInjector();
                miniFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                miniFragment.logger = this.component.loggerProvider.get();
                miniFragment.errorReporting = this.component.crashReporterProvider.get();
                miniFragment.themeProvider = this.component.themeProviderProvider.get();
                miniFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                miniFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // OfflineLibraryFragment gets the baseline fields and displayInfo, in the sequence of
            // case 1.
            case 3: {
                final OfflineLibraryFragment offlineLibraryFragment = (OfflineLibraryFragment) obj;
                offlineLibraryFragment.injector = this.component.buildInjector();
                offlineLibraryFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                offlineLibraryFragment.logger = this.component.loggerProvider.get();
                offlineLibraryFragment.errorReporting = this.component.crashReporterProvider.get();
                offlineLibraryFragment.themeProvider = this.component.themeProviderProvider.get();
                offlineLibraryFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                offlineLibraryFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Same sequence as case 1, here for OptionalOnboardingFragment.
            case 4: {
                OptionalOnboardingFragment optionalOnboardingFragment = (OptionalOnboardingFragment) obj;
                optionalOnboardingFragment.injector = this.component.buildInjector();
                optionalOnboardingFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                optionalOnboardingFragment.logger = this.component.loggerProvider.get();
                optionalOnboardingFragment.errorReporting = this.component.crashReporterProvider.get();
                optionalOnboardingFragment.themeProvider = this.component.themeProviderProvider.get();
                optionalOnboardingFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                optionalOnboardingFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Writes the baseline fields to PersonalInfoFragment in the order listed at case 0.
            case 5: {
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) obj;
                personalInfoFragment.injector = this.component.buildInjector();
                personalInfoFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                personalInfoFragment.logger = this.component.loggerProvider.get();
                personalInfoFragment.errorReporting = this.component.crashReporterProvider.get();
                personalInfoFragment.themeProvider = this.component.themeProviderProvider.get();
                personalInfoFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // PersonalInfoParentFragment receives exactly the baseline fields and nothing after
            // viewThemeProvider.
            case 6: {
                PersonalInfoParentFragment personalInfoParentFragment = (PersonalInfoParentFragment) obj;
                personalInfoParentFragment.injector = this.component.buildInjector();
                personalInfoParentFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                personalInfoParentFragment.logger = this.component.loggerProvider.get();
                personalInfoParentFragment.errorReporting = this.component.crashReporterProvider.get();
                personalInfoParentFragment.themeProvider = this.component.themeProviderProvider.get();
                personalInfoParentFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // Targets the PlaylistFragment imported at the top of the file: baseline fields plus
            // displayInfo.
            case 7: {
                PlaylistFragment playlistFragment = (PlaylistFragment) obj;
                playlistFragment.injector = this.component.buildInjector();
                playlistFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                playlistFragment.logger = this.component.loggerProvider.get();
                playlistFragment.errorReporting = this.component.crashReporterProvider.get();
                playlistFragment.themeProvider = this.component.themeProviderProvider.get();
                playlistFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                playlistFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            case 8: {
                // The fully qualified app.podcast name is required because the simple name
                // PlaylistFragment already means the imported type used in case 7. The two are
                // distinct classes that receive the same field sequence here.
                app.podcast.PlaylistFragment playlistFragment2 = (app.podcast.PlaylistFragment) obj;
                playlistFragment2.injector = this.component.buildInjector();
                playlistFragment2.viewModelFactory = this.component.viewModelFactoryProvider.get();
                playlistFragment2.logger = this.component.loggerProvider.get();
                playlistFragment2.errorReporting = this.component.crashReporterProvider.get();
                playlistFragment2.themeProvider = this.component.themeProviderProvider.get();
                playlistFragment2.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                playlistFragment2.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Baseline fields, then stringResources from stringResourcesProvider as the last
            // write. This is the only case that uses that provider.
            case 9: {
                ProfileFragment profileFragment = (ProfileFragment) obj;
                profileFragment.injector = this.component.buildInjector();
                profileFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                profileFragment.logger = this.component.loggerProvider.get();
                profileFragment.errorReporting = this.component.crashReporterProvider.get();
                profileFragment.themeProvider = this.component.themeProviderProvider.get();
                profileFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                ApplicationComponent.provideDisplayMetrics(this.component);
                profileFragment.stringResources = this.component.stringResourcesProvider.get();
                return;
            }
            // ProfileNotificationFragment gets the baseline fields.
            case 10: {
                ProfileNotificationFragment profileNotificationFragment = (ProfileNotificationFragment) obj;
                profileNotificationFragment.injector = this.component.buildInjector();
                profileNotificationFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                profileNotificationFragment.logger = this.component.loggerProvider.get();
                profileNotificationFragment.errorReporting = this.component.crashReporterProvider.get();
                profileNotificationFragment.themeProvider = this.component.themeProviderProvider.get();
                profileNotificationFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Baseline fields only, for ProvideEmailAfterSubscriptionFragment.
            case 11: {
                ProvideEmailAfterSubscriptionFragment provideEmailAfterSubscriptionFragment = (ProvideEmailAfterSubscriptionFragment) obj;
                provideEmailAfterSubscriptionFragment.injector = this.component.buildInjector();
                provideEmailAfterSubscriptionFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                provideEmailAfterSubscriptionFragment.logger = this.component.loggerProvider.get();
                provideEmailAfterSubscriptionFragment.errorReporting = this.component.crashReporterProvider.get();
                provideEmailAfterSubscriptionFragment.themeProvider = this.component.themeProviderProvider.get();
                provideEmailAfterSubscriptionFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // Bottom-sheet sequence shared by cases 12, 14, 15 and 17. No errorReporting is
            // written, and the buildInjector() result goes into androidInjector, not injector, as
            // the last assignment, after displayInfo.
            case 12: {
                final ProvideEmailBottomSheetFragment provideEmailBottomSheetFragment = (ProvideEmailBottomSheetFragment) obj;
                dagger.android.DispatchingAndroidInjector_Factory.newInstance(this.component.buildInjectorMap(), java.util.Collections.emptyMap());
                // A null obj fails here with NullPointerException, before any field of the bottom
                // sheet is set.
                provideEmailBottomSheetFragment.getClass();
                provideEmailBottomSheetFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                provideEmailBottomSheetFragment.logger = this.component.loggerProvider.get();
                provideEmailBottomSheetFragment.themeProvider = this.component.themeProviderProvider.get();
                provideEmailBottomSheetFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                provideEmailBottomSheetFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                provideEmailBottomSheetFragment.androidInjector = this.component.buildInjector();
                return;
            }
            // ProvideEmailFragment receives the baseline fields only.
            case 13: {
                ProvideEmailFragment provideEmailFragment = (ProvideEmailFragment) obj;
                provideEmailFragment.injector = this.component.buildInjector();
                provideEmailFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                provideEmailFragment.logger = this.component.loggerProvider.get();
                provideEmailFragment.errorReporting = this.component.crashReporterProvider.get();
                provideEmailFragment.themeProvider = this.component.themeProviderProvider.get();
                provideEmailFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // Same bottom-sheet sequence as case 12, including the getClass() null check ahead of
            // the first field write.
            case 14: {
                QuestionSheetBSFragment questionSheetBSFragment = (QuestionSheetBSFragment) obj;
                dagger.android.DispatchingAndroidInjector_Factory.newInstance(this.component.buildInjectorMap(), java.util.Collections.emptyMap());
                questionSheetBSFragment.getClass();
                questionSheetBSFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                questionSheetBSFragment.logger = this.component.loggerProvider.get();
                questionSheetBSFragment.themeProvider = this.component.themeProviderProvider.get();
                questionSheetBSFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                questionSheetBSFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                questionSheetBSFragment.androidInjector = this.component.buildInjector();
                return;
            }
            // Bottom-sheet sequence again. QuestionnaireBottomSheetFragment is imported from a
            // different package than QuestionSheetBSFragment in case 14 and is a separate type.
            case 15: {
                QuestionnaireBottomSheetFragment questionnaireBottomSheetFragment = (QuestionnaireBottomSheetFragment) obj;
                dagger.android.DispatchingAndroidInjector_Factory.newInstance(this.component.buildInjectorMap(), java.util.Collections.emptyMap());
                questionnaireBottomSheetFragment.getClass();
                questionnaireBottomSheetFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                questionnaireBottomSheetFragment.logger = this.component.loggerProvider.get();
                questionnaireBottomSheetFragment.themeProvider = this.component.themeProviderProvider.get();
                questionnaireBottomSheetFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                questionnaireBottomSheetFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                questionnaireBottomSheetFragment.androidInjector = this.component.buildInjector();
                return;
            }
            // LibraryFragmentDescriptor takes the baseline fields and displayInfo.
            case 16: {
                final LibraryFragmentDescriptor libraryFragmentDescriptor = (LibraryFragmentDescriptor) obj;
                libraryFragmentDescriptor.injector = this.component.buildInjector();
                libraryFragmentDescriptor.viewModelFactory = this.component.viewModelFactoryProvider.get();
                libraryFragmentDescriptor.logger = this.component.loggerProvider.get();
                libraryFragmentDescriptor.errorReporting = this.component.crashReporterProvider.get();
                libraryFragmentDescriptor.themeProvider = this.component.themeProviderProvider.get();
                libraryFragmentDescriptor.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                libraryFragmentDescriptor.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Last of the four bottom-sheet cases, in the same order as case 12.
            case 17: {
                RatingBottomSheetFragment ratingBottomSheetFragment = (RatingBottomSheetFragment) obj;
                dagger.android.DispatchingAndroidInjector_Factory.newInstance(this.component.buildInjectorMap(), java.util.Collections.emptyMap());
                ratingBottomSheetFragment.getClass();
                ratingBottomSheetFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                ratingBottomSheetFragment.logger = this.component.loggerProvider.get();
                ratingBottomSheetFragment.themeProvider = this.component.themeProviderProvider.get();
                ratingBottomSheetFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                ratingBottomSheetFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                ratingBottomSheetFragment.androidInjector = this.component.buildInjector();
                return;
            }
            // SearchFragment: baseline fields plus displayInfo.
            case 18: {
                final SearchFragment searchFragment = (SearchFragment) obj;
                searchFragment.injector = this.component.buildInjector();
                searchFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                searchFragment.logger = this.component.loggerProvider.get();
                searchFragment.errorReporting = this.component.crashReporterProvider.get();
                searchFragment.themeProvider = this.component.themeProviderProvider.get();
                searchFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                searchFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Baseline fields plus displayInfo for SeeAllDailysFragment.
            case 19: {
                SeeAllDailysFragment seeAllDailysFragment = (SeeAllDailysFragment) obj;
                seeAllDailysFragment.injector = this.component.buildInjector();
                seeAllDailysFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                seeAllDailysFragment.logger = this.component.loggerProvider.get();
                seeAllDailysFragment.errorReporting = this.component.crashReporterProvider.get();
                seeAllDailysFragment.themeProvider = this.component.themeProviderProvider.get();
                seeAllDailysFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                seeAllDailysFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Baseline fields plus displayInfo for SeeAllFragment, a different class from the one
            // in case 19.
            case 20: {
                SeeAllFragment seeAllFragment = (SeeAllFragment) obj;
                seeAllFragment.injector = this.component.buildInjector();
                seeAllFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                seeAllFragment.logger = this.component.loggerProvider.get();
                seeAllFragment.errorReporting = this.component.crashReporterProvider.get();
                seeAllFragment.themeProvider = this.component.themeProviderProvider.get();
                seeAllFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                seeAllFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // The provideDisplayMetrics result lands in viewModelFactory2 rather than displayInfo,
            // so that field's declared type has to accept the method's return type. Retyping
            // either side breaks this line.
            case 21: {
                final SelectAgeRangeFragment selectAgeRangeFragment = (SelectAgeRangeFragment) obj;
                selectAgeRangeFragment.injector = this.component.buildInjector();
                selectAgeRangeFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                selectAgeRangeFragment.logger = this.component.loggerProvider.get();
                selectAgeRangeFragment.errorReporting = this.component.crashReporterProvider.get();
                selectAgeRangeFragment.themeProvider = this.component.themeProviderProvider.get();
                selectAgeRangeFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                selectAgeRangeFragment.viewModelFactory2 = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // Same pattern as case 21, but the display-metrics value goes into dataProvider.
            case 22: {
                final CareerSelectionFragment careerSelectionFragment = (CareerSelectionFragment) obj;
                careerSelectionFragment.injector = this.component.buildInjector();
                careerSelectionFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                careerSelectionFragment.logger = this.component.loggerProvider.get();
                careerSelectionFragment.errorReporting = this.component.crashReporterProvider.get();
                careerSelectionFragment.themeProvider = this.component.themeProviderProvider.get();
                careerSelectionFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                careerSelectionFragment.dataProvider = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // SelectGenderFragment uses the usual displayInfo field for the display-metrics value.
            case 23: {
                SelectGenderFragment selectGenderFragment = (SelectGenderFragment) obj;
                selectGenderFragment.injector = this.component.buildInjector();
                selectGenderFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                selectGenderFragment.logger = this.component.loggerProvider.get();
                selectGenderFragment.errorReporting = this.component.crashReporterProvider.get();
                selectGenderFragment.themeProvider = this.component.themeProviderProvider.get();
                selectGenderFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                selectGenderFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // The display-metrics value is stored in experienceState.
            case 24: {
                SelectMeditationExperienceFragment selectMeditationExperienceFragment = (SelectMeditationExperienceFragment) obj;
                selectMeditationExperienceFragment.injector = this.component.buildInjector();
                selectMeditationExperienceFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                selectMeditationExperienceFragment.logger = this.component.loggerProvider.get();
                selectMeditationExperienceFragment.errorReporting = this.component.crashReporterProvider.get();
                selectMeditationExperienceFragment.themeProvider = this.component.themeProviderProvider.get();
                selectMeditationExperienceFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                selectMeditationExperienceFragment.experienceState = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // PreferredContentFragment: baseline fields plus displayInfo.
            case 25: {
                PreferredContentFragment preferredContentFragment = (PreferredContentFragment) obj;
                preferredContentFragment.injector = this.component.buildInjector();
                preferredContentFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                preferredContentFragment.logger = this.component.loggerProvider.get();
                preferredContentFragment.errorReporting = this.component.crashReporterProvider.get();
                preferredContentFragment.themeProvider = this.component.themeProviderProvider.get();
                preferredContentFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                preferredContentFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // SelectReferrerFragment: baseline fields plus displayInfo.
            case 26: {
                SelectReferrerFragment selectReferrerFragment = (SelectReferrerFragment) obj;
                selectReferrerFragment.injector = this.component.buildInjector();
                selectReferrerFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                selectReferrerFragment.logger = this.component.loggerProvider.get();
                selectReferrerFragment.errorReporting = this.component.crashReporterProvider.get();
                selectReferrerFragment.themeProvider = this.component.themeProviderProvider.get();
                selectReferrerFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                selectReferrerFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // The display-metrics value goes into binding2.
            case 27: {
                final SelectThemeFragment selectThemeFragment = (SelectThemeFragment) obj;
                selectThemeFragment.injector = this.component.buildInjector();
                selectThemeFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                selectThemeFragment.logger = this.component.loggerProvider.get();
                selectThemeFragment.errorReporting = this.component.crashReporterProvider.get();
                selectThemeFragment.themeProvider = this.component.themeProviderProvider.get();
                selectThemeFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                selectThemeFragment.binding2 = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
            // SelectTimeFragment receives the baseline fields only.
            case 28: {
                SelectTimeFragment selectTimeFragment = (SelectTimeFragment) obj;
                selectTimeFragment.injector = this.component.buildInjector();
                selectTimeFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                selectTimeFragment.logger = this.component.loggerProvider.get();
                selectTimeFragment.errorReporting = this.component.crashReporterProvider.get();
                selectTimeFragment.themeProvider = this.component.themeProviderProvider.get();
                selectTimeFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                return;
            }
            // Serves selector 29 and any value with no case, such as -1 or 30 set through the
            // three-argument constructor or the public field. Those values also cast obj to
            // SelectTopicFragment and so throw ClassCastException for other types. The
            // display-metrics value goes into viewModelFactory3.
            default: {
                SelectTopicFragment selectTopicFragment = (SelectTopicFragment) obj;
                selectTopicFragment.injector = this.component.buildInjector();
                selectTopicFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
                selectTopicFragment.logger = this.component.loggerProvider.get();
                selectTopicFragment.errorReporting = this.component.crashReporterProvider.get();
                selectTopicFragment.themeProvider = this.component.themeProviderProvider.get();
                selectTopicFragment.viewThemeProvider = this.component.viewThemeFactoryProvider.get();
                selectTopicFragment.viewModelFactory3 = ApplicationComponent.provideDisplayMetrics(this.component);
                return;
            }
        }
    }
}
