/*
 * Represents one time-of-day onboarding answer as a final class, reached through LUNCHTIME, using
 * the same group key 4 as the other time answers and ordinal 0.
 */
package app.items2;

public final class TimeLunchtime extends OnboardingAnswer {
    public TimeLunchtime(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final TimeLunchtime LUNCHTIME = new TimeLunchtime("time-lunchtime", "Lunchtime", 4, 0);

    /**
     * Every TimeLunchtime equals every other because only the type is checked; all instances share
     * one hash.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeLunchtime)) return false;
        TimeLunchtime _TimeLunchtime  = (TimeLunchtime) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (1334598738);
    }
    @Override
    public final String toString() {
        return "Lunchtime";
    }
}
