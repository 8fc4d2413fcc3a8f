/*
 * A work-stage onboarding answer, used through the WORK_FULL_TIME instance that carries its id,
 * shown name, option group 7 and ordinal 0.
 */
package app.items2;

public final class WorkFullTime extends OnboardingAnswer {
    public WorkFullTime(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final WorkFullTime WORK_FULL_TIME = new WorkFullTime("onboarding.work_stage.working_full_time", "Working full time", 7, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof WorkFullTime;
    }
    @Override
    public final int hashCode() {
        // All instances are equal, so one fixed hash keeps hashCode consistent with equals.
        return (1091037261);
    }
    @Override
    public final String toString() {
        return "FullTime";
    }
}
