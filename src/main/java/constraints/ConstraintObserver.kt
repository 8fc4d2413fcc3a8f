package constraints

/** Told when a tracked constraint changes. */
interface ConstraintObserver
