package u0

/** A state holder whose value can change. */
interface g1_2
