package b0

/** The drag [a] stopped. */
interface c_2 : k_2 {
    val a: b_2
}
