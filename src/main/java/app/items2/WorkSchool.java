/*
 * The in-school work-stage onboarding answer; WORK_SCHOOL carries its id, shown name, option group
 * 7 and ordinal 0.
 */
package app.items2;

public final class WorkSchool extends OnboardingAnswer {
    public WorkSchool(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final WorkSchool WORK_SCHOOL = new WorkSchool("onboarding.work_stage.school_university", "In school", 7, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof WorkSchool;
    }
    @Override
    public final int hashCode() {
        // Fixed, because equals treats all instances as one.
        return (1080596997);
    }
    @Override
    public final String toString() {
        // A short label that differs from the shown name "In school".
        return "School";
    }
}
