/*
 * Represents one onboarding answer as its own final class, reached through the NON_BINARY instance
 * with group key 2 and ordinal 0.
 */
package app.items2;

public final class GenderNonBinary extends OnboardingAnswer {
    public GenderNonBinary(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final GenderNonBinary NON_BINARY = new GenderNonBinary("gender-non-binary", "Non-Binary", 2, 0);

    /**
     * Every GenderNonBinary equals every other, and the fixed hashCode matches that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GenderNonBinary)) return false;
        GenderNonBinary _GenderNonBinary  = (GenderNonBinary) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-966795952);
    }
    /**
     * Returns a short tag without the hyphen used in the display label passed to the constructor.
     */
    @Override
    public final String toString() {
        return "NonBinary";
    }
}
