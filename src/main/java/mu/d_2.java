package mu;

/**
 * An object that hands out the injector for the objects it hosts (dagger.android's
 * HasAndroidInjector), so that AndroidInjection can inject services and activities through it.
 */
public interface d_2 extends dagger.android.HasAndroidInjector {

    /** The injector for the hosted objects. */
    c_2 d();

    @Override
    default dagger.android.AndroidInjector<Object> androidInjector() {
        return d();
    }
}
