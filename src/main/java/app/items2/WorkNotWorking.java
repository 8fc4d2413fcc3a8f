/*
 * The not-working onboarding answer: WORK_NOT_WORKING holds its id and shown name under option
 * group 7, ordinal 0; equality ignores those fields.
 */
package app.items2;

public final class WorkNotWorking extends OnboardingAnswer {
    public WorkNotWorking(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final WorkNotWorking WORK_NOT_WORKING = new WorkNotWorking("onboarding.work_stage.not_working", "Not working", 7, 0);

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by class alone, as for the other answers.
        return o instanceof WorkNotWorking;
    }
    @Override
    public final int hashCode() {
        // Constant, since any two instances are equal and must hash alike.
        return (1578590959);
    }
    @Override
    public final String toString() {
        return "NotWorking";
    }
}
