/*
 * The 46–55 answer to the onboarding age question, held as one shared constant.
 */
package app.items2;

public final class Age46To55 extends OnboardingAnswer {
    public Age46To55(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 5 makes the base class set question id onboarding.age and question text Onboarding
     * age.
     */
    public static final Age46To55 AGE_46_TO_55 = new Age46To55("onboarding.age.forty_six_to_fifty_five", "46–55", 5, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof Age46To55;
    }
    /**
     * Fixed, so instances that are equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-1414829668);
    }
    @Override
    public final String toString() {
        return "46To55";
    }
}
