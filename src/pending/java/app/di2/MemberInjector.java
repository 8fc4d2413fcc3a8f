package app.di2;

import graph.ObjectGraph;

import injection.AndroidInjector;
import injection.MembersInjector;

import logging.Logger2;

import app.reporting.CrashReporter;
import app.theme2.ThemeProvider;
import app.contract.ViewThemeFactory;
import app.switches.SwitchesActivity;
import app.share3.JalleTixBottomSheetFragment;
import app.jalletix.JalleTixNoSessionBottomSheetFragment;
import app.listener.SignUpEntryFragment;
import app.signupentry.SignUpEntryFragmentKey;
import app.privobex.PrivoBexBSFragment;
import app.privobex.PrivoBexFragment;
import sleep.SleepFragmentDescriptor;
import app.port.feature.SleepTimerBottomSheet;
import app.splash.SplashScreenFragment;
import app.subscription.SubscriptionInfoFragment;
import app.subscription.tiered.TieredSubscriptionFragment;
import app.topicdetails.TopicDetailsFragment;
import zalbenix.ZalbeNixFragment;
import feature.FeatureFragmentConstants;

/**
 * Fills the fields of one target type, chosen by id. Each overloaded constructor below fixes that
 * id, so callers pick the target type through the overload they call.
 */
public final class MemberInjector implements MembersInjector {
  /**
   * Public and not final. Changing it after construction changes which cast inject performs. Ids 0
   * to 12 have their own case, and every other value reaches default.
   */
  public int id;
  public final ApplicationComponent component;

  /**
   * The third argument is dropped. Every overload passes 0 there.
   */
  public MemberInjector(ApplicationComponent component, int id, int ignored) {
    this.id = id;
    this.component = component;
  }

  // id selects the type of the target that gets its fields set
  @Override
  public final void inject(Object __Target) {
    // If the target does not match the cast for the current id, a ClassCastException is thrown
    // before any field is written. A null target passes the cast and then fails with
    // NullPointerException on the first field write.
    switch (id) {
      case 0: {
        SwitchesActivity SwitchesActivity = (SwitchesActivity) __Target;
        SwitchesActivity.displayInfo = component.getDisplayInfo();
        // Each provider's get() runs once for every inject call. A provider returning the wrong
        // type fails here with ClassCastException, not when the component is built.
        SwitchesActivity.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        SwitchesActivity.logger = (Logger2) component.loggerProvider.get();
        SwitchesActivity.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SwitchesActivity.themeProvider = (ThemeProvider) component.themeProvider.get();
        SwitchesActivity.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SwitchesActivity.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      case 1: {
        JalleTixBottomSheetFragment JalleTixBottomSheetFragment = (JalleTixBottomSheetFragment) __Target;
        // In the bottom-sheet cases (1, 2, 4, 7), the graph lookup and injector construction run
        // before any field is set. If either throws, the target is left untouched.
        ObjectGraph _ObjectGraph = component.getObjectGraph();
        // the instance is not kept
        new AndroidInjector(_ObjectGraph);
        JalleTixBottomSheetFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        JalleTixBottomSheetFragment.logger = (Logger2) component.loggerProvider.get();
        JalleTixBottomSheetFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        JalleTixBottomSheetFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        JalleTixBottomSheetFragment.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        // The bottom-sheet cases assign displayInfo last, while other cases assign it first. This
        // only matters if the component calls have side effects on each other.
        JalleTixBottomSheetFragment.displayInfo = component.getDisplayInfo();
        return;
      }
      case 2: {
        JalleTixNoSessionBottomSheetFragment JalleTixNoSessionBottomSheetFragment = (JalleTixNoSessionBottomSheetFragment) __Target;
        ObjectGraph _ObjectGraph = component.getObjectGraph();
        // the instance is not kept
        new AndroidInjector(_ObjectGraph);
        JalleTixNoSessionBottomSheetFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        JalleTixNoSessionBottomSheetFragment.logger = (Logger2) component.loggerProvider.get();
        JalleTixNoSessionBottomSheetFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        JalleTixNoSessionBottomSheetFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        JalleTixNoSessionBottomSheetFragment.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        JalleTixNoSessionBottomSheetFragment.displayInfo = component.getDisplayInfo();
        return;
      }
      case 3: {
        SignUpEntryFragment SignUpEntryFragment = (SignUpEntryFragment) __Target;
        // This case assigns no displayMetrics field, and provideDisplayMetrics is never called.
        SignUpEntryFragment.displayInfo = component.getDisplayInfo();
        SignUpEntryFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        SignUpEntryFragment.logger = (Logger2) component.loggerProvider.get();
        SignUpEntryFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SignUpEntryFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        SignUpEntryFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        return;
      }
      case 4: {
        PrivoBexBSFragment PrivoBexBSFragment = (PrivoBexBSFragment) __Target;
        ObjectGraph _ObjectGraph = component.getObjectGraph();
        // the instance is not kept
        new AndroidInjector(_ObjectGraph);
        PrivoBexBSFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        PrivoBexBSFragment.logger = (Logger2) component.loggerProvider.get();
        PrivoBexBSFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        PrivoBexBSFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        PrivoBexBSFragment.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        PrivoBexBSFragment.displayInfo = component.getDisplayInfo();
        return;
      }
      case 5: {
        PrivoBexFragment PrivoBexFragment = (PrivoBexFragment) __Target;
        PrivoBexFragment.displayInfo = component.getDisplayInfo();
        PrivoBexFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        PrivoBexFragment.logger = (Logger2) component.loggerProvider.get();
        PrivoBexFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        PrivoBexFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        PrivoBexFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        PrivoBexFragment.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      case 6: {
        SleepFragmentDescriptor SleepFragmentDescriptor = (SleepFragmentDescriptor) __Target;
        SleepFragmentDescriptor.displayInfo = component.getDisplayInfo();
        SleepFragmentDescriptor.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        SleepFragmentDescriptor.logger = (Logger2) component.loggerProvider.get();
        SleepFragmentDescriptor.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SleepFragmentDescriptor.themeProvider = (ThemeProvider) component.themeProvider.get();
        SleepFragmentDescriptor.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SleepFragmentDescriptor.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      case 7: {
        SleepTimerBottomSheet SleepTimerBottomSheet = (SleepTimerBottomSheet) __Target;
        ObjectGraph _ObjectGraph = component.getObjectGraph();
        // the instance is not kept
        new AndroidInjector(_ObjectGraph);
        SleepTimerBottomSheet.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        SleepTimerBottomSheet.logger = (Logger2) component.loggerProvider.get();
        SleepTimerBottomSheet.themeProvider = (ThemeProvider) component.themeProvider.get();
        SleepTimerBottomSheet.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        SleepTimerBottomSheet.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        SleepTimerBottomSheet.displayInfo = component.getDisplayInfo();
        return;
      }
      case 8: {
        // Cases 8 and 9 still call provideDisplayMetrics but assign no displayMetrics field. Any
        // side effect of that call still happens.
        SplashScreenFragment SplashScreenFragment = (SplashScreenFragment) __Target;
        SplashScreenFragment.displayInfo = component.getDisplayInfo();
        SplashScreenFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        SplashScreenFragment.logger = (Logger2) component.loggerProvider.get();
        SplashScreenFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SplashScreenFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        SplashScreenFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        // the result is not kept
        ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      case 9: {
        SubscriptionInfoFragment SubscriptionInfoFragment = (SubscriptionInfoFragment) __Target;
        SubscriptionInfoFragment.displayInfo = component.getDisplayInfo();
        SubscriptionInfoFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        SubscriptionInfoFragment.logger = (Logger2) component.loggerProvider.get();
        SubscriptionInfoFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        SubscriptionInfoFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        SubscriptionInfoFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        // the result is not kept
        ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      case 10: {
        TieredSubscriptionFragment TieredSubscriptionFragment = (TieredSubscriptionFragment) __Target;
        TieredSubscriptionFragment.displayInfo = component.getDisplayInfo();
        TieredSubscriptionFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        TieredSubscriptionFragment.logger = (Logger2) component.loggerProvider.get();
        TieredSubscriptionFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        TieredSubscriptionFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        TieredSubscriptionFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        TieredSubscriptionFragment.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      case 11: {
        TopicDetailsFragment TopicDetailsFragment = (TopicDetailsFragment) __Target;
        TopicDetailsFragment.displayInfo = component.getDisplayInfo();
        TopicDetailsFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        TopicDetailsFragment.logger = (Logger2) component.loggerProvider.get();
        TopicDetailsFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        TopicDetailsFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        TopicDetailsFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        TopicDetailsFragment.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      case 12: {
        ZalbeNixFragment ZalbeNixFragment = (ZalbeNixFragment) __Target;
        ZalbeNixFragment.displayInfo = component.getDisplayInfo();
        ZalbeNixFragment.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        ZalbeNixFragment.logger = (Logger2) component.loggerProvider.get();
        ZalbeNixFragment.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        ZalbeNixFragment.themeProvider = (ThemeProvider) component.themeProvider.get();
        ZalbeNixFragment.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        ZalbeNixFragment.displayMetrics = ApplicationComponent.provideDisplayMetrics(component);
        return;
      }
      // Catches id 13 and also any unlisted id, such as -1 or 14. A wrong id therefore shows up as
      // a ClassCastException to FeatureFragmentConstants rather than a silently skipped injection.
      default: {
        FeatureFragmentConstants FeatureFragmentConstants = (FeatureFragmentConstants) __Target;
        // Like case 3, this case sets neither displayMetrics nor calls provideDisplayMetrics.
        FeatureFragmentConstants.displayInfo = component.getDisplayInfo();
        FeatureFragmentConstants.viewModelFactory = (androidx.lifecycle.r1_2) component.viewModelFactoryProvider.get();
        FeatureFragmentConstants.logger = (Logger2) component.loggerProvider.get();
        FeatureFragmentConstants.errorReporting = (CrashReporter) component.crashReporterProvider.get();
        FeatureFragmentConstants.themeProvider = (ThemeProvider) component.themeProvider.get();
        FeatureFragmentConstants.viewThemeFactory = (ViewThemeFactory) component.viewThemeFactoryProvider.get();
        return;
      }
    }
  }

  /**
   * The key value is never read. Only its static type selects the overload, so null must be cast
   * to the key type to compile.
   */
  public MemberInjector(ApplicationComponent component, PrivoBexFragmentKey key) {
    this(component, 5, 0);
  }

  public MemberInjector(ApplicationComponent component, TopicDetailsFragmentKey key) {
    this(component, 11, 0);
  }

  public MemberInjector(ApplicationComponent component, SignUpEntryFragmentKey key) {
    this(component, 3, 0);
  }

  public MemberInjector(ApplicationComponent component, ZalbeNixFragmentKey key) {
    this(component, 12, 0);
  }

  public MemberInjector(ApplicationComponent component, SubscriptionInfoFragmentKey key) {
    this(component, 9, 0);
  }

  public MemberInjector(ApplicationComponent component, SplashScreenFragmentKey key) {
    this(component, 8, 0);
  }

  /**
   * Any int argument lands here with id 1, including byte, short or char, which widen to int.
   */
  public MemberInjector(ApplicationComponent component, int marker) {
    this(component, 1, 0);
  }

  /**
   * Gets id 2. The overload is chosen at compile time, so a key held in an Object variable, or an
   * Integer, lands here instead of its own overload.
   */
  public MemberInjector(ApplicationComponent component, Object marker) {
    this(component, 2, 0);
  }

  public MemberInjector(ApplicationComponent component, SleepFragmentDescriptorKey key) {
    this(component, 6, 0);
  }

  /**
   * This is the only overload whose id, 13, has no case of its own. It relies on default.
   */
  public MemberInjector(ApplicationComponent component, FeatureFragmentConstantsKey key) {
    this(component, 13, 0);
  }

  public MemberInjector(ApplicationComponent component, PrivoBexBSFragmentKey key) {
    this(component, 4, 0);
  }

  public MemberInjector(ApplicationComponent component, TieredSubscriptionFragmentKey key) {
    this(component, 10, 0);
  }

  public MemberInjector(ApplicationComponent component, SleepTimerBottomSheetKey key) {
    this(component, 7, 0);
  }

  /**
   * With no key, the id is 0 and the target must be a SwitchesActivity.
   */
  public MemberInjector(ApplicationComponent component) {
    this(component, 0, 0);
  }
}
