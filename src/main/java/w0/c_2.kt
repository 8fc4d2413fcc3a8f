package w0

/** A set backed by the first [d] slots of the array [e]. */
abstract class c_2<T> : AbstractSet<T>() {
    abstract val e: Array<Any?>
    abstract val d: Int

    override val size: Int
        get() = d

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> = e.asList().subList(0, d).iterator() as Iterator<T>
}
