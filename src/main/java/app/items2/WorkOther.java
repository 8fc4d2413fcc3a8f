/*
 * The catch-all work-stage onboarding answer, kept as WORK_OTHER with option group 7 and ordinal 0
 * like its siblings.
 */
package app.items2;

public final class WorkOther extends OnboardingAnswer {
    public WorkOther(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final WorkOther WORK_OTHER = new WorkOther("onboarding.work_stage.other", "Other", 7, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof WorkOther;
    }
    @Override
    public final int hashCode() {
        // Fixed, as all instances are equal; equals never compares id or name.
        return (-1215255969);
    }
    @Override
    public final String toString() {
        return "Other";
    }
}
