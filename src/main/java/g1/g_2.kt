package g1

/** A layout modifier node that measures its content ([a]: position, offset and constraints to a packed size). */
interface g_2 : d_2 {
    fun a(position: Long, offset: Long, constraints: v2.l_2): Long
}
