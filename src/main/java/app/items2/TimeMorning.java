/*
 * Represents one time-of-day onboarding answer as a final class, reached through MORNING with
 * group key 4 and ordinal 0.
 */
package app.items2;

public final class TimeMorning extends OnboardingAnswer {
    public TimeMorning(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final TimeMorning MORNING = new TimeMorning("time-morning", "Morning", 4, 0);

    /**
     * No fields are compared, so all TimeMorning objects are equal and hash to the same constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeMorning)) return false;
        TimeMorning _TimeMorning  = (TimeMorning) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (1623932383);
    }
    @Override
    public final String toString() {
        return "Morning";
    }
}
