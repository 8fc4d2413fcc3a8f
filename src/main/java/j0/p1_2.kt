package j0

/** A list of positions; [e] adds one. */
interface p1_2 {
    fun e(position: Long)
}
