package constraints

/** Holds the [tracker] of one work constraint. */
interface ConstraintHolder {
    val tracker: Tracker

    /** Tracks a constraint while it has [listeners]; [lock] guards them. */
    abstract class Tracker {
        val lock = Any()
        val listeners: MutableSet<ConstraintObserver> = LinkedHashSet()

        /** Stops watching the constraint. */
        abstract fun stopTracking()
    }
}
