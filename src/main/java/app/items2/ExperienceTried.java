/*
 * The tried-it-before answer to the onboarding experience question, held as one shared constant.
 */
package app.items2;

public final class ExperienceTried extends OnboardingAnswer {
    public ExperienceTried(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 6 makes the base class set question id onboarding.experience and text Onboarding
     * experience.
     */
    public static final ExperienceTried EXPERIENCE_TRIED = new ExperienceTried("onboarding.experience.tried_meditation", "I've tried it before", 6, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof ExperienceTried;
    }
    /**
     * Fixed, so instances equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (1114820640);
    }
    /**
     * A short tag, not the answer text.
     */
    @Override
    public final String toString() {
        return "Tried";
    }
}
