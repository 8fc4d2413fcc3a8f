package b0

/** The press [a] was released. */
interface q_2 : k_2 {
    val a: p_2
}
