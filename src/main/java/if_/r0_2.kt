package if_

import com.google.common.collect.ImmutableList

/** Immutable lists (Guava [ImmutableList]). */
object r0_2 {
    /** An immutable copy of [elements]. */
    @JvmStatic
    fun <E : Any> m(elements: Collection<E>): ImmutableList<E> = ImmutableList.copyOf(elements)

    /** An immutable list of the one [element]. */
    @JvmStatic
    fun <E : Any> r(element: E): ImmutableList<E> = ImmutableList.of(element)
}
