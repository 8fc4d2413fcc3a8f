package g1

/** The empty modifier, [d]: chaining after it gives the other modifier. */
class l_2 private constructor() : o_2 {
    override fun f(other: o_2): o_2 = other

    companion object {
        @JvmField
        val d: o_2 = l_2()
    }
}
