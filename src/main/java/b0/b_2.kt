package b0

/** A drag began. */
interface b_2 : k_2
