/*
 * Represents one referral-source answer as a final class, reached through REFERRER_OTHER with
 * group key 3 and ordinal 0.
 */
package app.items2;

public final class ReferrerOther extends OnboardingAnswer {
    public ReferrerOther(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final ReferrerOther REFERRER_OTHER = new ReferrerOther("onboarding.user_referrer.other", "Other", 3, 0);

    /**
     * No fields are compared, so all instances are equal and hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerOther)) return false;
        ReferrerOther _ReferrerOther  = (ReferrerOther) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (498844496);
    }
    /**
     * Same tag as GenderOther's toString; only the class distinguishes them.
     */
    @Override
    public final String toString() {
        return "Other";
    }
}
