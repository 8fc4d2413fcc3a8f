/*
 * Base for records that carry a JSON properties object next to the token. The constructor screens
 * the properties before storing them, so subclasses and their toString methods only see entries
 * that passed the check.
 */
package app.analytics;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.ChapterPositions;

public abstract class JsonRecord extends TokenizedRecord {
    public final JSONObject properties;

    public JsonRecord(String token, JSONObject properties) {
        super(token);

        // Drops properties whose values fail to convert to a string.
        if (properties.length() > 0) {
            // An empty object skips the loop entirely; otherwise each key is visited once through
            // the object's own key iterator.
            for (final Iterator<?> iter = properties.keys(); iter.hasNext(); ) {
                final String key = (String) iter.next();
                try {
                    final Object value = properties.get(key);
                    // The string result is discarded; the call exists only so a failing value
                    // throws here.
                    value.toString();
                } catch (AssertionError e) {
                    // Only an AssertionError removes the key; a JSONException leaves it in place.
                    iter.remove();
                    ChapterPositions.warn("MixpanelAPI.Messages", "Removing people profile property from update (see https://github.com/mixpanel/mixpanel-android/issues/567)", e);
                } catch (JSONException ignored) {
                }
            }
        }
        // Stores the same object that was passed in, after any removals.
        this.properties = properties;
    }
}
