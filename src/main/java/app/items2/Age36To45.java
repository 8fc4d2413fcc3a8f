/*
 * The 36–45 answer to the onboarding age question, held as one shared constant.
 */
package app.items2;

public final class Age36To45 extends OnboardingAnswer {
    public Age36To45(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 5 makes the base class set question id onboarding.age and question text Onboarding
     * age.
     */
    public static final Age36To45 AGE_36_TO_45 = new Age36To45("onboarding.age.thirty_six_to_forty_five", "36–45", 5, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof Age36To45;
    }
    /**
     * Fixed, so instances that are equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-1443458850);
    }
    @Override
    public final String toString() {
        return "36To45";
    }
}
