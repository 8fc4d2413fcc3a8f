package app.collections

/** List helpers. */
object ListUtilsKt {
    /** The last element, or null for an empty list. */
    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = if (list.isEmpty()) null else list[list.size - 1]
}
