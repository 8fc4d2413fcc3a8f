package e1

/** A snapshot state holding [value], compared by the policy [c]. */
interface s_2 : u0.g1_2 {
    val value: Any?
    fun c(): u0.a3_2<*>
}
