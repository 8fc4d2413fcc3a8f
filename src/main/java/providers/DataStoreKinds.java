/*
 * Three shared SingletonFactory constants, told apart only by the ints 0, 1 and 2.
 */
package providers;

public abstract class DataStoreKinds {

    public static final SingletonFactory LOCAL = new SingletonFactory(0);

    public static final SingletonFactory OFFLINE = new SingletonFactory(1);

    public static final SingletonFactory OFFLINE_MEDIA;

    static {
        int i = 2;
        OFFLINE_MEDIA = new SingletonFactory(i);
    }
}
