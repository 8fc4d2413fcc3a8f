package b0

/** The component gained focus. */
interface d_2 : k_2
