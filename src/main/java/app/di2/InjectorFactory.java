/*
 * Creates dagger AndroidInjector instances for fourteen target types and reads the selector field
 * again on every create call to pick the type. Each branch casts obj to its type and calls
 * getClass() on it. A wrong type therefore fails with ClassCastException, and a null obj fails
 * with NullPointerException, both before any binding exists. The branch then hands the shared
 * component to a SelveVexBinding constructor, and the static type of the second argument chooses
 * that constructor.
 */
package app.di2;

import app.listener.SignUpEntryFragment;
import app.port.feature.SleepTimerBottomSheet;
import app.series.SeriesFragment;
import app.share3.ShareIncomingBottomSheetFragment;
import app.privobex.SingleDetailsBSFragment;
import app.privobex.SingleDetailsFragment;
import app.splash.SplashScreenFragment;
import app.subscription.SubscriptionInfoFragment;
import app.subscription.tiered.TieredSubscriptionFragment;
import app.topicdetails.TopicDetailsFragment;
import common.OverloadTag;
import feature.FeatureFragmentConstants;
import dagger.android.AndroidInjector;
import app.jalletix.ShareIncomingNoSessionBottomSheetFragment;
import sleep.SleepFragmentDescriptor;
import zalbenix.TopicPreferenceFragment;

/**
 * Maps a selector to a members injector for one fragment type. a(Object) checks obj against that
 * type, then returns a new SelveVexBinding whose constructor overload decides what it
 * injects.
 */
public final class InjectorFactory implements AndroidInjector.Factory {

    /**
     * Handed unchanged to every binding that create returns, so all of those bindings share this
     * one component.
     */
    public final ApplicationComponent component;

    /**
     * Public and mutable, so a later write redirects every following create call. Values 0 to 12
     * select a numbered case, and any other value reaches default.
     */
    public int selector;

    /**
     * Example: 7 stays 7, while 14 or -1 becomes 0 and so casts to SeriesFragment. 13 passes the
     * check but has no case of its own, so it reaches default. The third argument is ignored.
     */
    public InjectorFactory(ApplicationComponent applicationComponent, int selector, int unused) {
        // Selectors outside 1..13 fall back to 0.
        this(applicationComponent, selector >= 1 && selector <= 13 ? selector : 0);
    }

    /**
     * No range check here: 20 is stored as is and reaches default, whereas the three-argument form
     * would turn it into 0.
     */
    public InjectorFactory(ApplicationComponent componentBase, int i) {
        this.selector = i;
        this.component = componentBase;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        int i = this.selector;
        ApplicationComponent appComponent = this.component;
      switch (i) {
              case 0:
                  ((SeriesFragment) obj).getClass();
                  return new SelveVexBinding(appComponent);
              case 1:
                  ((ShareIncomingBottomSheetFragment) obj).getClass();
                  // The literal 0 and the typed nulls below only steer overload resolution toward
                  // distinct SelveVexBinding constructors. The values themselves are all zero or
                  // null.
                  return new SelveVexBinding(appComponent, 0);
              case 2:
                  ((ShareIncomingNoSessionBottomSheetFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (Object) null);
              case 3:
                  ((SignUpEntryFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (OverloadTag) null);
              case 4:
                  ((SingleDetailsBSFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagSingleDetailsSheet) null);
              case 5:
                  ((SingleDetailsFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagSingleDetails) null);
              case 6:
                  ((SleepFragmentDescriptor) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagSleep) null);
              case 7:
                  ((SleepTimerBottomSheet) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagSleepTimer) null);
              case 8:
                  ((SplashScreenFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagSplash) null);
              case 9:
                  ((SubscriptionInfoFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagSubscriptionInfo) null);
              case 10:
                  ((TieredSubscriptionFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagTieredSubscription) null);
              case 11:
                  ((TopicDetailsFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagTopicDetails) null);
              case 12:
                  ((TopicPreferenceFragment) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagSix) null);
              // Handles 13 and any out-of-range value left by the two-argument constructor or by a
              // direct write to selector.
              default:
                  ((FeatureFragmentConstants) obj).getClass();
                  return new SelveVexBinding(appComponent, (InjectorArgTagFeature) null);
          }

    }
}
