/*
 * Represents one referral-source answer as a final class, reached through REFERRER_SCHOOL_WORK,
 * using group key 3 like every referrer answer shown and ordinal 0.
 */
package app.items2;

public final class ReferrerSchoolWork extends OnboardingAnswer {
    public ReferrerSchoolWork(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final ReferrerSchoolWork REFERRER_SCHOOL_WORK = new ReferrerSchoolWork("onboarding.user_referrer.school_work", "School / University / Work", 3, 0);

    /**
     * Equality checks only the type, so any two instances are equal, consistent with the fixed
     * hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerSchoolWork)) return false;
        ReferrerSchoolWork _ReferrerSchoolWork  = (ReferrerSchoolWork) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-1616863436);
    }
    /**
     * Returns a one-word tag, shorter than the display label given to the constructor.
     */
    @Override
    public final String toString() {
        return "School";
    }
}
