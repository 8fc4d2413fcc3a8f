package e1

/** A state object; [d] tells whether it was read in the given kind of read. */
interface h0_2 {
    fun d(kind: Int): Boolean
}
