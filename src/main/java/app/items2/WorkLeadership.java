/*
 * The leadership work-stage onboarding answer, held in WORK_LEADERSHIP with its id, shown name,
 * option group 7 and ordinal 0, which every work-stage answer here shares.
 */
package app.items2;

public final class WorkLeadership extends OnboardingAnswer {
    public WorkLeadership(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final WorkLeadership WORK_LEADERSHIP = new WorkLeadership("onboarding.work_stage.in_leadership", "Leadership", 7, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof WorkLeadership;
    }
    @Override
    public final int hashCode() {
        // A fixed hash suits equality by class alone.
        return (-1815740202);
    }
    @Override
    public final String toString() {
        return "Leadership";
    }
}
