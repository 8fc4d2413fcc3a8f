package b0

/** A press began. */
interface p_2 : k_2
