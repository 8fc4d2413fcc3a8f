package app.settings;

import app.enums.ContentItem;
import app.enums.TimeOfDay;
import app.onboarding.referrer.UserReferrer;
import java.util.List;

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

    /** The ids of the topics the user picked to follow; null until picked. */
    public List<String> followingTags = null;

    public AppSettings() {
        super(null, null, 131071);
    }

}
