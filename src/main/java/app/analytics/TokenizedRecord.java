/*
 * Base record holding one immutable token, extended by named and JSON records.
 */
package app.analytics;

public class TokenizedRecord {
    public final String token;

    public TokenizedRecord(String token) {
        this.token = token;
    }
}
