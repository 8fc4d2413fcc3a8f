package z8

/** A value handed to an [e_2] for a [d9.q_2]. */
interface c_2
