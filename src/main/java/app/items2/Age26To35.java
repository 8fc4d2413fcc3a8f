/*
 * The 26–35 answer to the onboarding age question, held as one shared constant.
 */
package app.items2;

public final class Age26To35 extends OnboardingAnswer {
    public Age26To35(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 5 makes the base class set question id onboarding.age and question text Onboarding
     * age.
     */
    public static final Age26To35 AGE_26_TO_35 = new Age26To35("onboarding.age.twenty_six_to_thirty_five", "26–35", 5, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof Age26To35;
    }
    /**
     * Fixed, so instances that are equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-1472088032);
    }
    @Override
    public final String toString() {
        return "26To35";
    }
}
