package lazylist

import lazylayout.KeyIndexMap

/** The scroll state of a lazy list. */
interface ListScrollState {
    val position: KeyIndexMap.Position
}
