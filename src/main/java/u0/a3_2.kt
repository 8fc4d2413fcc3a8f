package u0

/** Tells when two values of a state are the same. */
interface a3_2<T> {
    fun a(first: T, second: T): Boolean
}
