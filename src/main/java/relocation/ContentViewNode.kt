package relocation

/** A node that brings its content into view; [coordinates] is null until it is placed. */
interface ContentViewNode {
    fun coordinates(): Coordinates?

    interface Coordinates {
        /** The size, packed as two ints. */
        fun size(): Long
    }
}
