package app.collections

/** Array helpers of the Kotlin collections library, under the name the widget logs call them by. */
object y_2 {
    /** The ids joined with ", " (the library's joinToString with its defaults). */
    @JvmStatic
    fun L(array: IntArray): String = array.joinToString()
}
