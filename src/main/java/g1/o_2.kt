package g1

/** A modifier; [f] chains [other] after it. */
interface o_2 {
    fun f(other: o_2): o_2
}
