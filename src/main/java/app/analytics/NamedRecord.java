/*
 * Pairs a display label with a token; toString returns only the label, never the token.
 */
package app.analytics;

public final class NamedRecord extends TokenizedRecord {
    public final String label;

    public NamedRecord(String label, String propToken) {
        super(propToken);
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
