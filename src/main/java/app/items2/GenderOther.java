/*
 * Represents one onboarding answer as its own final class, reached through the OTHER instance with
 * group key 2, which it shares with the other gender answers.
 */
package app.items2;

public final class GenderOther extends OnboardingAnswer {
    public GenderOther(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final GenderOther OTHER = new GenderOther("gender-other", "Other", 2, 0);

    /**
     * Compares no fields, so all GenderOther objects are equal and share one fixed hash.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GenderOther)) return false;
        GenderOther _GenderOther  = (GenderOther) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-792909774);
    }
    /**
     * Same tag as ReferrerOther's toString, so only the class tells the two apart.
     */
    @Override
    public final String toString() {
        return "Other";
    }
}
