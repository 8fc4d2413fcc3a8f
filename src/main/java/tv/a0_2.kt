package tv

/** The Kotlin standard library's single-element `listOf`, under the name the adapters call ([c]). */
object a0_2 {
    @JvmStatic
    fun <T> c(element: T): List<T> = listOf(element)
}
