package runtimecollection

/** An array-backed list that doubles its [content] when full. */
class GrowableArray<T>(@JvmField var content: Array<T?>) {
    var size: Int = 0
        private set

    fun add(element: T) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = element
    }

    /** Removes and returns the last element. */
    fun removeLast(): T {
        @Suppress("UNCHECKED_CAST")
        val element = content[--size] as T
        content[size] = null
        return element
    }
}
