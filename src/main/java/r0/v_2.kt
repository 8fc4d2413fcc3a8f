package r0

/** Ripple animation specs: [a] the default state layer tween (15 ms, linear). */
object v_2 {
    @JvmField
    val a = x.x1_2(15, x.c0_2.c, 2)
}
