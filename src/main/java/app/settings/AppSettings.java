package app.settings;

import app.enums.ContentItem;
import app.enums.Experience;
import app.enums.Gender;
import app.enums.TimeOfDay;
import app.enums.WorkStage;
import app.onboarding.referrer.UserReferrer;
import com.daltetia.android.domain.usecase.common.MCMixedResultType;
import java.util.Date;
import java.util.List;
import java.util.Map;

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


    /** The name of [timeOfDay] as the settings show it; kept with the cached curating params. */
    public String timeOfDayText = null;

    /** The content types the user prefers (the preferred content question's answer). */
    public List<MCMixedResultType> preferredContent = null;

    /** The age range answered, as the cached curating params keep it. */
    public Map<String, Integer> ageRange = null;

    /** When the daily reminder goes off, worked out from the time of day. */
    public Date bestTimeToRemindMe = null;

    /** True when these settings were just answered in onboarding rather than read back. */
    public boolean isNewSettings = false;

    /** The goal the user named in onboarding. */
    public String goal = null;

    public boolean remindersEnabled = false;

    /** The OS version and device the user answered, as analytics names them. */
    public String osVersion = null;
    public String device = null;

    public List<String> otherExerciseActivitiesInLast30Days = null;

    /** Answers to onboarding questions no other field holds, by question key. */
    public Map<String, String> extraAnswers = null;

    /** The meditation experience: the preference {@link ContentItem#settings} holds. */
    public Experience getExperience() {
        return settings;
    }

    public void setExperience(Experience experience) {
        settings = experience;
    }

    /** The gender: the preference {@link ContentItem#state} holds. */
    public Gender getGender() {
        return state;
    }

    public void setGender(Gender gender) {
        state = gender;
    }

    /** The career stage: the preference {@link ContentItem#meta} holds. */
    public WorkStage getWorkStage() {
        return meta;
    }

    public void setWorkStage(WorkStage workStage) {
        meta = workStage;
    }

    /** The time of day to practise in, under the name the curating screen sets it by. */
    public TimeOfDay getDisplayTime() {
        return timeOfDay;
    }

    public void setDisplayTime(TimeOfDay displayTime) {
        timeOfDay = displayTime;
    }

    /**
     * The ids of the topics the user picked to follow; null until picked. They are the preference's
     * {@link ContentItem#entries}, which the curating use case merges with the tags the server holds.
     */
    @SuppressWarnings("unchecked")
    public List<String> getFollowingTags() {
        return entries;
    }

    public void setFollowingTags(List<String> tags) {
        entries = tags;
    }

    /** Where a new user heard of the app: the {@link #referrer}. */
    public UserReferrer getSourceForNewUser() {
        return referrer;
    }

    public void setSourceForNewUser(UserReferrer source) {
        referrer = source;
    }

    public AppSettings() {
        super(null, null, 131071);
    }

}
