/*
 * The under-26 answer to the onboarding age question, held as one shared constant.
 */
package app.items2;

public final class AgeUnder26 extends OnboardingAnswer {
    public AgeUnder26(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 5 makes the base class set question id onboarding.age and question text Onboarding
     * age.
     */
    public static final AgeUnder26 AGE_UNDER_26 = new AgeUnder26("onboarding.age.under_twenty_six", "Under 26", 5, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof AgeUnder26;
    }
    /**
     * Fixed, so instances that are equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-69426883);
    }
    @Override
    public final String toString() {
        return "Under26";
    }
}
