package u0

/** Checks of the composition runtime. */
object t_2 {
    /** Fails with [message]. */
    @JvmStatic
    fun h(message: String): Nothing = throw IllegalStateException(message)
}
