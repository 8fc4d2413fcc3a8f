/*
 * The retired work-stage onboarding answer, with WORK_RETIRED as its shared instance in option
 * group 7 at ordinal 0.
 */
package app.items2;

public final class WorkRetired extends OnboardingAnswer {
    public WorkRetired(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final WorkRetired WORK_RETIRED = new WorkRetired("onboarding.work_stage.retired", "Retired", 7, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof WorkRetired;
    }
    @Override
    public final int hashCode() {
        // Every instance is equal to every other, so all share this one hash.
        return (-1680570568);
    }
    @Override
    public final String toString() {
        return "Retired";
    }
}
