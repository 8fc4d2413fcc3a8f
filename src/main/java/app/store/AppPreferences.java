package app.store;

import app.share2.Coupon;
import app.home2.ProductType;

import java.util.HashMap;
import java.util.Map;

/**
 * Contract for the app's persisted preferences; the storage behind it is left to implementations.
 */
public interface AppPreferences {

    /**
     * Gets the currently stored additional headers.
     */
    Map<String, String> getAdditionalHeaders();

    /**
     * Updates the currently stored additional headers.
     *
     * @param headers The new headers.
     */
    void updateAdditionalHeaders(Map<String, String> headers);

    /**
     * Get current api base url.
     * @return The currently stored api base url.
     */
    String getCurrentAPIBaseUrl();

    /**
     * Set current api base url.
     * @param url The current api base url.
     */
    void setCurrentAPIBaseUrl(String url);

    /**
     * Return ambient sound id which is selected
     */
    String getSelectedAmbientSoundId();

    /**
     * Save ambient sound id which is selected
     */
    void setSelectedAmbientSoundId(String id);

    /**
     * Clears the store of any persisted data.
     */
    void clear();

    /**
     * Set the token for authentication
     * @param token the auth token
     */
    void setToken(String token);

    /**
     * Gets the auth token for authentication.
     *
     * @return auth token.
     */
    String getToken();

    /**
     * Get user's email
     */
    String getEmail();

    /**
     * Set user's email
     */
    void setEmail(String email);


    /**
     * Set the subscription screen as already shown at least once
     * @param value set true if it's already shown
     */
    void setSubscriptionScreenShownAtLeastOnce(boolean value);

    /**
     * Checks if subscription screen was already shown as least once
     *
     * @return true if Subscription Screen was shown, false otherwise
     */
    boolean isSubscriptionScreenShownAtLeastOnce();

    /**
     * Provides the last stored timezone
     * */
    String getPreviouslyUpdatedTimezone();

    /**
     * Sets the last stored timezone
     * */
    void setPreviouslyUpdatedTimezone(String previouslyUpdatedTimezone);

    void setPreviousVersionCode(int previousVersionCode);
    int getPreviousVersionCode();

    void setShareIncoming(Coupon coupon);

    Coupon getShareIncoming();
    /**
     * Keyed by feedId; the map read back by getLastClickedAtRelatedFeed is raw, so its entry types
     * are not enforced here.
     */
    void updateLastClickedAtRelatedFeed(String feedId, long date);

    /**
     * Raw Map, so callers must cast keys and values to match what updateLastClickedAtRelatedFeed
     * stored.
     */
    Map getLastClickedAtRelatedFeed();

    /**
     * @param value true if the optional onboarding was skipped.
     */
    void setOptionalOnboardingSkipped(boolean value);

    /**
     * @return true if the optional onboarding was skipped.
     */
    boolean isOptionalOnboardingSkipped();

    /**
     * @param value the stored optional onboarding opt-in state.
     */
    void setOptionalOnboardingOptIn(int value);

    /**
     * @return the stored optional onboarding opt-in state.
     */
    int isOptionalOnboardingOptIn();

    void setHasRequestedAppReviewPreviously(boolean hasRequested);

    /**
     * Returns whether subtitles are toggled on.
     */
    boolean isSubtitlesToggledOn();

    /**
     * Sets the request to show the subtitles.
     *
     * @param isToggledOn Sets the request to show the subtitles.
     */
    void setSubtitlesToggledOn(boolean isToggledOn);



    String getNextHomeScreenBackground();

    void setNextHomeScreenBackground(String backgroundImagePath);

    /**
     * Volume is a plain int with no range set here, so the scale is up to callers.
     */
    int getAmbientSoundVolume();

    void setAmbientSoundVolume(int ambientSoundVolume);

    /**
     * Stores whether the mood check-in is visible to the user.
     *
     * @param visible Whether the mood check-in is visible to the user.
     */
    void setMoodCheckInVisible(boolean visible);

    /**
     * Returns whether the mood check-in is visible to the user or not.
     *
     * @return Whether the mood check-in is visible to the user or not.
     */
    boolean isMoodCheckInVisible();

    boolean isCurrentStreakVisible();

    void setCurrentStreakVisible(boolean currentStreakVisible);

    /**
     * Kept apart from the auth token that setToken stores.
     */
    void setDevicePushToken(String devicePushToken);

    String getDevicePushToken();

    /**
     * Raw Map in and out; element types are unchecked, so reads must cast the same way writes
     * stored them.
     */
    void setLastSeenTabBadges(Map lastSeenTabBadges);

    Map getLastSeenTabBadges();

    /**
     * The tabs' badge states from the last mobile config, by tab type; each value maps
     * TabStatusData's property names to their values.
     */
    void setTabBadges(Map tabBadges);

    Map getTabBadges();

    /**
     * Stores now (epoch millis) as the time the user last saw {@code tab}, keeping the other tabs'
     * times in the last-seen tab badges.
     */
    default void setLastSeenTabPref(ProductType tab) {
        Map lastSeen = new HashMap(getLastSeenTabBadges());
        lastSeen.put(tab, System.currentTimeMillis());
        setLastSeenTabBadges(lastSeen);
    }

    /**
     * Keeps what the server now holds of the user's preferences [preferences]: of them this store
     * keeps the timezone (its title).
     */
    default void setUserPreferences(app.enums.ContentItem preferences) {
        if (preferences.title != null) {
            setPreviouslyUpdatedTimezone(preferences.title);
        }
    }
}
