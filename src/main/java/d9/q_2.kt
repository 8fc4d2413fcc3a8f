package d9

/** The target a z8.e_2 handles collected values for. */
interface q_2
