package z8

/** Handles each value ([c_2]) collected for a target ([d9.q_2]). */
interface e_2 {
    fun d(target: d9.q_2, value: c_2)
}
