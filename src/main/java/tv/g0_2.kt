package tv

/** The Kotlin standard library's `first` on a list, under the name the dispatchers call ([y]). */
object g0_2 {
    @JvmStatic
    fun <T> y(list: List<T>): T = list.first()
}
