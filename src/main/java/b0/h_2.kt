package b0

/** A pointer began hovering. */
interface h_2 : k_2
