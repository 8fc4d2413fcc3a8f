package u0

/** The composer's implementation: [B] tells whether the current group may be skipped, [P] skips it. */
interface r_2 : n_2 {
    fun B(): Boolean
    fun P()
}
