/*
 * Fills the dependency fields of one kind of screen object from an ApplicationComponent, with an
 * integer id fixed at construction choosing which kind. Each keyed constructor turns its
 * parameter's static type into an id and delegates to the three-argument constructor. inject then
 * switches on that id, casts the target to the matching class and assigns values pulled from the
 * component's providers, its injector builder and its static display-metrics helper. Every case
 * reads the component's provider fields, so they must be set before inject runs. Ids 0 to 12 have
 * their own branches, and every other id falls to the default branch.
 */
package app.di2;


import dagger.android.AndroidInjector;

import logging.Logger2;

import app.reporting.CrashReporter;
import app.theme2.ThemeProvider;
import app.contract.ViewThemeFactory;
import app.series.SeriesFragment;
import app.share3.ShareIncomingBottomSheetFragment;
import app.jalletix.ShareIncomingNoSessionBottomSheetFragment;
import app.listener.SignUpEntryFragment;
import common.OverloadTag;
import app.privobex.SingleDetailsBSFragment;
import app.privobex.SingleDetailsFragment;
import sleep.SleepFragmentDescriptor;
import app.port.feature.SleepTimerBottomSheet;
import app.splash.SplashScreenFragment;
import app.subscription.SubscriptionInfoFragment;
import app.subscription.tiered.TieredSubscriptionFragment;
import app.topicdetails.TopicDetailsFragment;
import zalbenix.TopicPreferenceFragment;
import feature.FeatureFragmentConstants;

/**
 * Holds no per-target state, since inject reads only id and component, so one instance can inject
 * many targets of its id's class in turn.
 */
public final class MemberInjector implements AndroidInjector {
  /**
   * Branch selector for inject. It is public and not final, so writing it after construction sends
   * later inject calls down a different branch and cast. The keyed constructors set values 0 to
   * 13, and any other value, negatives included, reaches the default branch.
   */
  public int id;
  /**
   * Source of every injected value, dereferenced on each inject call. A null component fails with
   * NullPointerException at the first lookup, after the target has already been cast.
   */
  public final ApplicationComponent component;

  /**
   * Core constructor that the keyed ones delegate to. The third argument is never read, and id is
   * stored without any range check.
   */
  public MemberInjector(ApplicationComponent component, int id, int ignored) {
    this.id = id;
    this.component = component;
  }

  // id selects the type of the target that gets its fields set
  @Override
  public final void inject(Object __Target) {
    // Each branch casts before anything else, so a target of the wrong class throws
    // ClassCastException before any field is written: id 6 given a SeriesFragment fails at the
    // SleepFragmentDescriptor cast. A null target passes the cast and then throws
    // NullPointerException at the first field write, after that write's right-hand value has been
    // computed.
    switch (id) {
      // The no-key id. It sets seven fields: the injector, five provider values and the display
      // metrics.
      case 0: {
        SeriesFragment SwitchesActivity = (SeriesFragment) __Target;
        SwitchesActivity.injector = component.buildInjector();
        SwitchesActivity.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SwitchesActivity.logger = (Logger2) component.loggerProvider.get();
        SwitchesActivity.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SwitchesActivity.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SwitchesActivity.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SwitchesActivity.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached through the int-marker constructor. This sheet gets no errorReporting value, and
      // its injector field is named androidInjector.
      case 1: {
        ShareIncomingBottomSheetFragment ShareIncomingBottomSheetFragment = (ShareIncomingBottomSheetFragment) __Target;
        // In the bottom-sheet cases (1, 2, 4, 7), the graph lookup and injector construction run
        // before any field is set. If either throws, the target is left untouched.
        // the instance is not kept
        dagger.android.DispatchingAndroidInjector_Factory.newInstance(component.buildInjectorMap(), java.util.Collections.emptyMap());
        ShareIncomingBottomSheetFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        ShareIncomingBottomSheetFragment.logger = (Logger2) component.loggerProvider.get();
        ShareIncomingBottomSheetFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        // The view theme goes into a field named viewThemeProvider here, not the viewThemeFactory
        // used by the full-screen cases.
        ShareIncomingBottomSheetFragment.viewThemeProvider = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        ShareIncomingBottomSheetFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        // The bottom-sheet cases assign the injector last, while other cases assign it first. This
        // only matters if the component calls have side effects on each other.
        ShareIncomingBottomSheetFragment.androidInjector = component.buildInjector();
        return;
      }
      // Reached through the Object-marker constructor. It makes the same six assignments, in the
      // same order, as case 1.
      case 2: {
        ShareIncomingNoSessionBottomSheetFragment ShareIncomingNoSessionBottomSheetFragment = (ShareIncomingNoSessionBottomSheetFragment) __Target;
        // the instance is not kept
        dagger.android.DispatchingAndroidInjector_Factory.newInstance(component.buildInjectorMap(), java.util.Collections.emptyMap());
        ShareIncomingNoSessionBottomSheetFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        ShareIncomingNoSessionBottomSheetFragment.logger = (Logger2) component.loggerProvider.get();
        ShareIncomingNoSessionBottomSheetFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        ShareIncomingNoSessionBottomSheetFragment.viewThemeProvider = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        ShareIncomingNoSessionBottomSheetFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        ShareIncomingNoSessionBottomSheetFragment.androidInjector = component.buildInjector();
        return;
      }
      // Reached through the OverloadTag constructor. It sets six fields and, like the default
      // branch, makes no display-metrics call at all.
      case 3: {
        SignUpEntryFragment SignUpEntryFragment = (SignUpEntryFragment) __Target;
        SignUpEntryFragment.injector = component.buildInjector();
        SignUpEntryFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SignUpEntryFragment.logger = (Logger2) component.loggerProvider.get();
        SignUpEntryFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SignUpEntryFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SignUpEntryFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        return;
      }
      // Reached through the InjectorArgTagSingleDetailsSheet constructor, and follows the same
      // bottom-sheet sequence as case 1.
      case 4: {
        SingleDetailsBSFragment SingleDetailsBSFragment = (SingleDetailsBSFragment) __Target;
        // the instance is not kept
        dagger.android.DispatchingAndroidInjector_Factory.newInstance(component.buildInjectorMap(), java.util.Collections.emptyMap());
        SingleDetailsBSFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SingleDetailsBSFragment.logger = (Logger2) component.loggerProvider.get();
        SingleDetailsBSFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SingleDetailsBSFragment.viewThemeProvider = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SingleDetailsBSFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        SingleDetailsBSFragment.androidInjector = component.buildInjector();
        return;
      }
      // Reached through the InjectorArgTagSingleDetails constructor, and sets the same seven
      // fields as case 0.
      case 5: {
        SingleDetailsFragment SingleDetailsFragment = (SingleDetailsFragment) __Target;
        SingleDetailsFragment.injector = component.buildInjector();
        SingleDetailsFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SingleDetailsFragment.logger = (Logger2) component.loggerProvider.get();
        SingleDetailsFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SingleDetailsFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SingleDetailsFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SingleDetailsFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached through the InjectorArgTagSleep constructor, and sets seven fields like case 0.
      case 6: {
        SleepFragmentDescriptor SleepFragmentDescriptor = (SleepFragmentDescriptor) __Target;
        SleepFragmentDescriptor.injector = component.buildInjector();
        SleepFragmentDescriptor.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SleepFragmentDescriptor.logger = (Logger2) component.loggerProvider.get();
        SleepFragmentDescriptor.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SleepFragmentDescriptor.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SleepFragmentDescriptor.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SleepFragmentDescriptor.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached through the InjectorArgTagSleepTimer constructor, and follows the bottom-sheet
      // sequence of case 1.
      case 7: {
        SleepTimerBottomSheet SleepTimerBottomSheet = (SleepTimerBottomSheet) __Target;
        // the instance is not kept
        dagger.android.DispatchingAndroidInjector_Factory.newInstance(component.buildInjectorMap(), java.util.Collections.emptyMap());
        SleepTimerBottomSheet.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SleepTimerBottomSheet.logger = (Logger2) component.loggerProvider.get();
        SleepTimerBottomSheet.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SleepTimerBottomSheet.viewThemeProvider = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SleepTimerBottomSheet.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        SleepTimerBottomSheet.androidInjector = component.buildInjector();
        return;
      }
      // Reached through the InjectorArgTagSplash constructor. It sets the same six fields as case
      // 3 but still makes the display-metrics call, so any cost or side effect of that call
      // happens here too.
      case 8: {
        SplashScreenFragment SplashScreenFragment = (SplashScreenFragment) __Target;
        SplashScreenFragment.injector = component.buildInjector();
        SplashScreenFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SplashScreenFragment.logger = (Logger2) component.loggerProvider.get();
        SplashScreenFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SplashScreenFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SplashScreenFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        // the result is not kept
        ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached through the InjectorArgTagSubscriptionInfo constructor, and has the same shape as
      // case 8: six fields plus a display-metrics call.
      case 9: {
        SubscriptionInfoFragment SubscriptionInfoFragment = (SubscriptionInfoFragment) __Target;
        SubscriptionInfoFragment.injector = component.buildInjector();
        SubscriptionInfoFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SubscriptionInfoFragment.logger = (Logger2) component.loggerProvider.get();
        SubscriptionInfoFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SubscriptionInfoFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        SubscriptionInfoFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        // the result is not kept
        ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached through the InjectorArgTagTieredSubscription constructor. It sets seven fields,
      // the seventh from the same display-metrics call as case 0.
      case 10: {
        TieredSubscriptionFragment TieredSubscriptionFragment = (TieredSubscriptionFragment) __Target;
        TieredSubscriptionFragment.injector = component.buildInjector();
        TieredSubscriptionFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        TieredSubscriptionFragment.logger = (Logger2) component.loggerProvider.get();
        TieredSubscriptionFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        TieredSubscriptionFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        TieredSubscriptionFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        TieredSubscriptionFragment.analyticsHelper = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached through the InjectorArgTagTopicDetails constructor, and sets seven fields like
      // case 0.
      case 11: {
        TopicDetailsFragment TopicDetailsFragment = (TopicDetailsFragment) __Target;
        TopicDetailsFragment.injector = component.buildInjector();
        TopicDetailsFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        TopicDetailsFragment.logger = (Logger2) component.loggerProvider.get();
        TopicDetailsFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        TopicDetailsFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        TopicDetailsFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        TopicDetailsFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached through the InjectorArgTagSix constructor, which maps to id 12, and sets seven
      // fields like case 0.
      case 12: {
        TopicPreferenceFragment TopicPreferenceFragment = (TopicPreferenceFragment) __Target;
        TopicPreferenceFragment.injector = component.buildInjector();
        TopicPreferenceFragment.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        TopicPreferenceFragment.logger = (Logger2) component.loggerProvider.get();
        TopicPreferenceFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        TopicPreferenceFragment.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        TopicPreferenceFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        TopicPreferenceFragment.displayInfo = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Reached by id 13 from the InjectorArgTagFeature constructor, and also by any id outside 0
      // to 12. It sets six fields like case 3.
      default: {
        FeatureFragmentConstants FeatureFragmentConstants = (FeatureFragmentConstants) __Target;
        FeatureFragmentConstants.injector = component.buildInjector();
        FeatureFragmentConstants.viewModelFactory = (androidx.lifecycle.ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        FeatureFragmentConstants.logger = (Logger2) component.loggerProvider.get();
        FeatureFragmentConstants.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        FeatureFragmentConstants.themeProvider = (ThemeProvider) component.themeProviderProvider.get();
        FeatureFragmentConstants.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        return;
      }
    }
  }

  /**
   * The key argument is never read; only its static type picks this overload. A typed null such as
   * (InjectorArgTagSingleDetails) null therefore still yields id 5, while a bare null would match
   * several overloads and not compile.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagSingleDetails key) {
    this(component, 5, 0);
  }

  /**
   * InjectorArgTagTopicDetails maps to id 11.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagTopicDetails key) {
    this(component, 11, 0);
  }

  /**
   * OverloadTag maps to id 3.
   */
  public MemberInjector(ApplicationComponent component, OverloadTag key) {
    this(component, 3, 0);
  }

  /**
   * InjectorArgTagSix maps to id 12, not 6.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagSix key) {
    this(component, 12, 0);
  }

  /**
   * InjectorArgTagSubscriptionInfo maps to id 9.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagSubscriptionInfo key) {
    this(component, 9, 0);
  }

  /**
   * InjectorArgTagSplash maps to id 8.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagSplash key) {
    this(component, 8, 0);
  }

  /**
   * Any int argument, or a byte, short or char that widens to int, gives id 1. The value itself is
   * ignored.
   */
  public MemberInjector(ApplicationComponent component, int marker) {
    this(component, 1, 0);
  }

  /**
   * Fallback overload: a reference argument whose static type matches no more specific constructor
   * gives id 2. An Integer also lands here rather than in the int overload, because Java prefers
   * widening to Object over unboxing.
   */
  public MemberInjector(ApplicationComponent component, Object marker) {
    this(component, 2, 0);
  }

  /**
   * InjectorArgTagSleep maps to id 6.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagSleep key) {
    this(component, 6, 0);
  }

  /**
   * Id 13 has no case of its own, so inject takes the default branch.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagFeature key) {
    this(component, 13, 0);
  }

  /**
   * InjectorArgTagSingleDetailsSheet maps to id 4.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagSingleDetailsSheet key) {
    this(component, 4, 0);
  }

  /**
   * InjectorArgTagTieredSubscription maps to id 10.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagTieredSubscription key) {
    this(component, 10, 0);
  }

  /**
   * InjectorArgTagSleepTimer maps to id 7.
   */
  public MemberInjector(ApplicationComponent component, InjectorArgTagSleepTimer key) {
    this(component, 7, 0);
  }

  /**
   * With no key, the id is 0 and the target must be a SeriesFragment.
   */
  public MemberInjector(ApplicationComponent component) {
    this(component, 0, 0);
  }
}
