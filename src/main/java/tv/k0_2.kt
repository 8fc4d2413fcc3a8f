package tv

/**
 * The Kotlin standard library's list look-ups under the names the dispatchers call: [M]
 * `firstOrNull`, [U] `lastOrNull`, [j0] `singleOrNull`.
 */
object k0_2 {
    @JvmStatic
    fun <T> M(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> U(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> j0(list: List<T>): T? = list.singleOrNull()
}
