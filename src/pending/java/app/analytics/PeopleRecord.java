/*
 * JSON record adding a name and an extras object; only updatesJson goes through the parent's
 * property check, extras is stored unchecked.
 */
package app.analytics;

import org.json.JSONObject;

public final class PeopleRecord extends JsonRecord {
    public final String name;
    public final JSONObject extras;

    public PeopleRecord(String name, JSONObject updatesJson, String token, JSONObject extras) {
        super(token, updatesJson);

        this.name = name;
        this.extras = extras;
    }
}
