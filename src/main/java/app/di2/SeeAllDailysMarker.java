/*
 * Empty abstract class; KindedProcessor casts null to it for kind 19.
 */
package app.di2;

public abstract class SeeAllDailysMarker {

    public SeeAllDailysMarker() {
    }
}
