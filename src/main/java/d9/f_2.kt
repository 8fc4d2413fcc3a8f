package d9

/** Modifier helpers. */
object f_2 {
    /** [modifier] resolved in [composer]'s composition. */
    @JvmStatic
    fun l0(composer: u0.n_2, modifier: g1.o_2): g1.o_2 = composer.materialize(modifier)
}
