package app.settings;

import app.enums.ContentItem;
import app.enums.TimeOfDay;
import app.onboarding.referrer.UserReferrer;

public final class AppSettings extends ContentItem {

    /**
     * name stays null and enabled stays false until a caller assigns them.
     */
    public String name = null;
    public boolean enabled = false;

    /** Where the user heard of the app (the referrer question's answer); null until answered or when skipped. */
    public UserReferrer referrer = null;

    /** The part of the day the user wants to practise in (the time question's answer); null until answered. */
    public TimeOfDay timeOfDay = null;

    public AppSettings() {
        super(null, null, 131071);
    }

}
