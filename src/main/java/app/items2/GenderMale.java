/*
 * Represents one onboarding answer as its own final class, reached through the shared MALE
 * instance built with group key 2 and ordinal 0.
 */
package app.items2;

public final class GenderMale extends OnboardingAnswer {
    public GenderMale(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final GenderMale MALE = new GenderMale("gender-male", "Male", 2, 0);

    /**
     * No fields are compared, so any two GenderMale objects are equal; the constant hashCode keeps
     * this consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GenderMale)) return false;
        GenderMale _GenderMale  = (GenderMale) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-1826770773);
    }
    @Override
    public final String toString() {
        return "Male";
    }
}
