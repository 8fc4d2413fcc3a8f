/*
 * Creates two distinct TopicsSerializer instances at class load, told apart only by reference
 * identity.
 */
package data.model;

import app.interop.TopicsSerializer;

public final class Sentinel extends TopicsSerializer {
    public static final Sentinel FIRST;
    public static final Sentinel SECOND;

    static {
        FIRST = new Sentinel();
        SECOND = new Sentinel();
    }
}
