/*
 * Immutable value holding a token, its expiration timestamp and a response code, with equality and
 * hashing over all three fields. A separate static helper builds a CacheEntry with its timestamp
 * set to zero.
 */
package app.token;

import app.cache.CacheEntry;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final ResponseCode responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public static CacheEntry createEmpty() {
        CacheEntry entry = new CacheEntry(8);
        entry.timestamp = 0L;
        return entry;
    }

    /**
     * Fields compare null-safely, so two results with null tokens and equal other fields count as
     * equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult other = (TokenResult) o;
            if (token == null ? other.token == null : token.equals(other.token)) {
                if (tokenExpirationTimestamp == other.tokenExpirationTimestamp) {
                    if (responseCode == null ? other.responseCode == null : responseCode.equals(other.responseCode)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in using XOR and the multiplier 1000003, and the long timestamp
        // becomes an int by XORing its high 32 bits into its low bits.
        int h = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long timestamp = tokenExpirationTimestamp;
        return (responseCode != null ? responseCode.hashCode() : 0) ^ (h ^ (int) (timestamp >>> 32 ^ timestamp)) * 1000003;
    }

    @Override
    public final String toString() {
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp + ", responseCode=" + responseCode + "}";
    }
}
