package app.settings;

import app.enums.ContentItem;

public final class AppSettings extends ContentItem {

    /**
     * name stays null and enabled stays false until a caller assigns them.
     */
    public String name = null;
    public boolean enabled = false;

    public AppSettings() {
        super(null, null, 131071);
    }

}
