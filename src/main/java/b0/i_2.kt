package b0

/** The hover [a] ended. */
interface i_2 : k_2 {
    val a: h_2
}
