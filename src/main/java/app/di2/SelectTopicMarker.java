/*
 * Empty abstract class typing the null in KindedProcessor's default branch.
 */
package app.di2;

public abstract class SelectTopicMarker {

    public SelectTopicMarker() {
    }
}
