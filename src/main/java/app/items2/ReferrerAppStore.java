/*
 * Represents one referral-source answer as a final class, reached through the REFERRER_APP_STORE
 * instance; group key 3 is shared by every referrer answer shown here.
 */
package app.items2;

public final class ReferrerAppStore extends OnboardingAnswer {
    public ReferrerAppStore(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final ReferrerAppStore REFERRER_APP_STORE = new ReferrerAppStore("onboarding.user_referrer.app_store", "Google Play Search", 3, 0);

    /**
     * Compares no fields, so any two instances are equal, matching the constant hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerAppStore)) return false;
        ReferrerAppStore _ReferrerAppStore  = (ReferrerAppStore) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (1031077069);
    }
    /**
     * Returns a short tag rather than the display label given to the constructor.
     */
    @Override
    public final String toString() {
        return "GooglePlay";
    }
}
