package u0

/** A composer: what composable code composes through. */
interface n_2 {
    /** [modifier] with its composed elements resolved in this composition. */
    fun materialize(modifier: g1.o_2): g1.o_2
}
