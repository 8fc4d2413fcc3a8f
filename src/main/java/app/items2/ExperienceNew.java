/*
 * The new-to-meditation answer to the onboarding experience question, held as one shared constant.
 */
package app.items2;

public final class ExperienceNew extends OnboardingAnswer {
    public ExperienceNew(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 6 makes the base class set question id onboarding.experience and text Onboarding
     * experience.
     */
    public static final ExperienceNew EXPERIENCE_NEW = new ExperienceNew("onboarding.experience.new_to_meditation", "I'm new to meditation", 6, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof ExperienceNew;
    }
    /**
     * Fixed, so instances equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-1415604298);
    }
    /**
     * A short tag, not the answer text.
     */
    @Override
    public final String toString() {
        return "New";
    }
}
