/*
 * The part-time work-stage onboarding answer; its instance WORK_PART_TIME sets id, shown name,
 * option group 7 and ordinal 0.
 */
package app.items2;

public final class WorkPartTime extends OnboardingAnswer {
    public WorkPartTime(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final WorkPartTime WORK_PART_TIME = new WorkPartTime("onboarding.work_stage.working_part_time", "Working part time", 7, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof WorkPartTime;
    }
    @Override
    public final int hashCode() {
        // One hash for all instances, matching equality by class.
        return (948230065);
    }
    @Override
    public final String toString() {
        // A short label, not the shown name passed to the constructor.
        return "PartTime";
    }
}
