package app.collections

/** List helpers. */
object ListUtilsKt {
    /** The last element, or null for an empty list. */
    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = if (list.isEmpty()) null else list[list.size - 1]

    /** The element at [index], or null when the list has none there. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = if (index in list.indices) list[index] else null
}
