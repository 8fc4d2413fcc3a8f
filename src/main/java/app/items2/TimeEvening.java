/*
 * Represents one time-of-day onboarding answer as a final class, reached through EVENING, with
 * group key 4 shared by the time answers and ordinal 0.
 */
package app.items2;

public final class TimeEvening extends OnboardingAnswer {
    public TimeEvening(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final TimeEvening EVENING = new TimeEvening("time-evening", "Evening", 4, 0);

    /**
     * Compares no fields, so any two TimeEvening objects are equal, matching the constant
     * hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeEvening)) return false;
        TimeEvening _TimeEvening  = (TimeEvening) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-992731485);
    }
    @Override
    public final String toString() {
        return "Evening";
    }
}
