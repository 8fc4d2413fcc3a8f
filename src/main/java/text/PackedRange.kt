package text

/** Text ranges packed as start (high 32 bits) and end (low 32 bits). */
object PackedRange {
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
