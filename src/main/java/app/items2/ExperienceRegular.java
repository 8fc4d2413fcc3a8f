/*
 * The regular-meditator answer to the onboarding experience question, held as one shared constant.
 */
package app.items2;

public final class ExperienceRegular extends OnboardingAnswer {
    public ExperienceRegular(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    /**
     * Group key 6 makes the base class set question id onboarding.experience and text Onboarding
     * experience.
     */
    public static final ExperienceRegular EXPERIENCE_REGULAR = new ExperienceRegular("onboarding.experience.regularly_meditate", "I meditate regularly", 6, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof ExperienceRegular;
    }
    /**
     * Fixed, so instances equal by class hash alike.
     */
    @Override
    public final int hashCode() {
        return (-252767566);
    }
    /**
     * A short tag, not the answer text.
     */
    @Override
    public final String toString() {
        return "Regular";
    }
}
