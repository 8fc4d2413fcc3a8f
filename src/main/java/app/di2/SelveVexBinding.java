/*
 * Overload resolution on the tag's static type picks the constructor, and so the id; the tag's
 * value is never read. Each inject builds a fresh MemberInjector from the stored component and id.
 */
package app.di2;

import common.OverloadTag;
import dagger.android.AndroidInjector;

/**
 * The members injector InjectorFactory hands out. The constructor overload fixes the id (the
 * InjectorFactory selector of the fragment type); inject hands the target to MemberInjector,
 * which sets that type's fields from the component. Ids 0..13 name the same types in both.
 */
public final class SelveVexBinding implements AndroidInjector {
    public final ApplicationComponent component;
    public final int id;

    /**
     * The unused third argument gives this constructor a signature apart from the public
     * (component, int) overload.
     */
    private SelveVexBinding(ApplicationComponent component, int id, int unused) {
        this.component = component;
        this.id = id;
    }

    public SelveVexBinding(ApplicationComponent component) { this(component, 0, 0); }
    /**
     * The tag's value is ignored: passing 7 still gives id 1, not 7.
     */
    public SelveVexBinding(ApplicationComponent component, int tag) { this(component, 1, 0); }
    /**
     * Any reference type without a more specific overload lands here as id 2. A bare null would
     * not compile, since several reference overloads match, so callers cast null to the marker
     * type.
     */
    public SelveVexBinding(ApplicationComponent component, Object tag) { this(component, 2, 0); }
    public SelveVexBinding(ApplicationComponent component, OverloadTag tag) { this(component, 3, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagSingleDetailsSheet tag) { this(component, 4, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagSingleDetails tag) { this(component, 5, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagSleep tag) { this(component, 6, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagSleepTimer tag) { this(component, 7, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagSplash tag) { this(component, 8, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagSubscriptionInfo tag) { this(component, 9, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagTieredSubscription tag) { this(component, 10, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagTopicDetails tag) { this(component, 11, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagSix tag) { this(component, 12, 0); }
    public SelveVexBinding(ApplicationComponent component, InjectorArgTagFeature tag) { this(component, 13, 0); }

    @Override
    public void inject(Object instance) {
        // The instance should be of the type the id names, since MemberInjector sets that type's
        // fields.
        new MemberInjector(component, id, 0).inject(instance);
    }
}
