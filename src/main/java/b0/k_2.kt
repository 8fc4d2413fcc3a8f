package b0

/** An interaction with a component (Compose foundation Interaction): press, hover, focus, drag. */
interface k_2
