/*
 * Represents one referral-source answer as a final class, reached through REFERRER_FRIEND, with
 * group key 3 like the other referrer answers and ordinal 0.
 */
package app.items2;

public final class ReferrerFriend extends OnboardingAnswer {
    public ReferrerFriend(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final ReferrerFriend REFERRER_FRIEND = new ReferrerFriend("onboarding.user_referrer.friend", "Friend recommendation", 3, 0);

    /**
     * Any two ReferrerFriend objects are equal, since no fields are compared, and all share the
     * constant hash.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerFriend)) return false;
        ReferrerFriend _ReferrerFriend  = (ReferrerFriend) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-2049981575);
    }
    /**
     * The tag differs from the display label passed to the constructor.
     */
    @Override
    public final String toString() {
        return "Recommendation";
    }
}
