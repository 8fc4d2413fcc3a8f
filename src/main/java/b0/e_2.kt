package b0

/** The focus [a] was lost. */
interface e_2 : k_2 {
    val a: d_2
}
