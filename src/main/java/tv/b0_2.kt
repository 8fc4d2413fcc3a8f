package tv

/** The Kotlin standard library's `listOf`, under the name the adapters call ([j]). */
object b0_2 {
    @JvmStatic
    fun <T> j(vararg elements: T): List<T> = listOf(*elements)

    /** The same list when the elements come as one array (`listOf(*array)`). */
    @JvmStatic
    @JvmName("jArray")
    fun <T> j(elements: Array<T>): List<T> = listOf(*elements)
}
