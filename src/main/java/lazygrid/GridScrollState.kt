package lazygrid

import lazylayout.KeyIndexMap

/** The scroll state of a lazy grid. */
interface GridScrollState {
    val position: KeyIndexMap.Position
}
