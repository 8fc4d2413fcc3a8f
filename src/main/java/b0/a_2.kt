package b0

/** The drag [a] was cancelled. */
interface a_2 : k_2 {
    val a: b_2
}
