/*
 * JSON-backed record whose string form is the properties object's JSON text.
 */
package app.analytics;

import org.json.JSONObject;

public final class ProfileRecord extends JsonRecord {

    public ProfileRecord(String token, JSONObject properties) {
        super(token, properties);
    }

    @Override
    public final String toString() {
        return this.properties.toString();
    }

}
