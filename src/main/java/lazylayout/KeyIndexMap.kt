package lazylayout

import androidx.compose.runtime.State

/** The keys of [content]'s items in [range] mapped to their indexes. */
class KeyIndexMap(@JvmField val range: IntRange, @JvmField val content: Any) {
    /** The scroll position of a lazy list or grid: the item range near the viewport. */
    interface Position {
        val nearestRange: State<IntRange>
    }
}
