package b0

/** The press [a] was cancelled. */
interface o_2 : k_2 {
    val a: p_2
}
