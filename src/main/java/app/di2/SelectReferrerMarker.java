/*
 * Empty abstract class; KindedProcessor casts null to it for kind 26.
 */
package app.di2;

public abstract class SelectReferrerMarker {

    public SelectReferrerMarker() {
    }
}
