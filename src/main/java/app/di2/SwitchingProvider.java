/*
 * Supplies AndroidInjector factories by switch id. The id is fixed at construction, and each get()
 * call allocates a new factory of one of three classes, passing the component's self field, a
 * per-case number and a trailing 0. Nothing is cached, so repeated get() calls on one provider
 * return distinct objects.
 */
package app.di2;

import app.di.Factory;
import dagger.android.AndroidInjector;

public final class SwitchingProvider implements Factory<AndroidInjector.Factory<?>> {
    public final ApplicationComponent component;
    /**
     * Final, unlike the injector's id, so the kind of factory a provider returns cannot change
     * after construction.
     */
    public final int switchId;

    public SwitchingProvider(final ApplicationComponent component, final int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    /**
     * Which class is returned, and with which number, is fixed per case. The same number can recur
     * with different classes: 24 goes to KindedProcessor in case 0 and to ComponentFactory in case
     * 4.
     */
    @Override
    public final AndroidInjector.Factory<?> get() {
        switch (this.switchId) {
            case 0: {
                // Every case passes the component's self field, not the component reference held
                // by this provider.
                return new KindedProcessor(this.component.self, 24, 0);
            }
            case 1: {
                return new KindedProcessor(this.component.self, 28, 0);
            }
            case 2: {
                return new KindedProcessor(this.component.self, 29, 0);
            }
            case 3: {
                return new ComponentFactory(this.component.self, 10, 0);
            }
            case 4: {
                return new ComponentFactory(this.component.self, 24, 0);
            }
            case 5: {
                return new ComponentFactory(this.component.self, 23, 0);
            }
            case 6: {
                return new ComponentFactory(this.component.self, 25, 0);
            }
            case 7: {
                return new InjectorFactory(this.component.self, 12, 0);
            }
            case 8: {
                return new KindedProcessor(this.component.self, 5, 0);
            }
            case 9: {
                return new InjectorFactory(this.component.self, 9, 0);
            }
            case 10: {
                return new ComponentFactory(this.component.self, 21, 0);
            }
            case 11: {
                return new InjectorFactory(this.component.self, 8, 0);
            }
            case 12: {
                return new KindedProcessor(this.component.self, 19, 0);
            }
            case 13: {
                return new ComponentFactory(this.component.self, 6, 0);
            }
            case 14: {
                return new ComponentFactory(this.component.self, 7, 0);
            }
            case 15: {
                return new ComponentFactory(this.component.self, 8, 0);
            }
            case 16: {
                return new ComponentFactory(this.component.self, 16, 0);
            }
            case 17: {
                return new InjectorFactory(this.component.self, 1, 0);
            }
            case 18: {
                return new InjectorFactory(this.component.self, 2, 0);
            }
            case 19: {
                return new KindedProcessor(this.component.self, 17, 0);
            }
            case 20: {
                return new InjectorFactory(this.component.self, 6, 0);
            }
            case 21: {
                return new ComponentFactory(this.component.self, 28, 0);
            }
            case 22: {
                return new KindedProcessor(this.component.self, 15, 0);
            }
            case 23: {
                return new InjectorFactory(this.component.self, 13, 0);
            }
            case 24: {
                return new ComponentFactory(this.component.self, 3, 0);
            }
            case 25: {
                return new ComponentFactory(this.component.self, 4, 0);
            }
            case 26: {
                return new ComponentFactory(this.component.self, 18, 0);
            }
            case 27: {
                return new ComponentFactory(this.component.self, 14, 0);
            }
            case 28: {
                return new ComponentFactory(this.component.self, 9, 0);
            }
            // Every id other than 0 to 28, including negative ones, yields a ComponentFactory with
            // 19.
            default: {
                return new ComponentFactory(this.component.self, 19, 0);
            }
        }
    }
}
