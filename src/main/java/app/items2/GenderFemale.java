/*
 * The female answer to the onboarding gender question, held as one shared constant.
 */
package app.items2;

public final class GenderFemale extends OnboardingAnswer {
    public GenderFemale(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 2 makes the base class set question id onboarding.gender and question text
     * Onboarding gender.
     */
    public static final GenderFemale FEMALE = new GenderFemale("gender-female", "Female", 2, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof GenderFemale;
    }
    /**
     * Fixed, so instances that are equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-899942003);
    }
    @Override
    public final String toString() {
        return "Female";
    }
}
