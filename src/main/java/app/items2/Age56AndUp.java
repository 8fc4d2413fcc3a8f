/*
 * The 56-and-up answer to the onboarding age question, held as one shared constant.
 */
package app.items2;

public final class Age56AndUp extends OnboardingAnswer {
    public Age56AndUp(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 5 makes the base class set question id onboarding.age and question text Onboarding
     * age.
     */
    public static final Age56AndUp AGE_56_AND_UP = new Age56AndUp("onboarding.age.fifty_six_and_up", "56 and up", 5, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof Age56AndUp;
    }
    /**
     * Fixed, so instances that are equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-40073486);
    }
    @Override
    public final String toString() {
        return "56AndUp";
    }
}
