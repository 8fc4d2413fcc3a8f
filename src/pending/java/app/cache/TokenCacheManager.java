/*
 * Keeps one shared manager built on a shared ApiClientHolder and judges cached token entries
 * against the clock. getInstance creates the holder and then the manager on first use and returns
 * the same manager afterwards. isFresh compares an entry's expiry time in seconds with the current
 * time plus a one-hour margin.
 */
package app.cache;

import android.text.TextUtils;

import app.api.ApiClientHolder;
import app.token.CacheEntry;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenCacheManager {
    public final ApiClientHolder store;

    /**
     * Matches a 39-character ID that starts with 'A' and holds only word characters and dashes.
     */
    public static final Pattern idPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenCacheManager instance;

    /**
     * One hour as 3600 seconds, the margin added to the current time in isFresh.
     */
    public static final long expirySeconds = TimeUnit.HOURS.toSeconds(1);

    public static TokenCacheManager getInstance() {
        // The holder is created before the manager because the manager's constructor needs it.
        if (ApiClientHolder.instance == null) {
            ApiClientHolder.instance = new ApiClientHolder(6);
        }
        ApiClientHolder holder = ApiClientHolder.instance;
        if (instance == null) instance = new TokenCacheManager(holder);
        return instance;
    }

    public TokenCacheManager(ApiClientHolder store) {
        this.store = store;
    }


    public final boolean isFresh(CacheEntry entry) {
        // True when the token is empty, or when cachedAt + ttlSeconds is earlier than now + 3600
        // seconds. Example: cachedAt 1000 and ttlSeconds 3600 give 4600; with now at 1000 the
        // check is 4600 < 4600, false, and with now at 1001 it is true. cachedAt and ttlSeconds
        // must be in seconds to match.
        return TextUtils.isEmpty(entry.token)
                || entry.cachedAt
                + entry.ttlSeconds
                < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + expirySeconds;
    }
}
