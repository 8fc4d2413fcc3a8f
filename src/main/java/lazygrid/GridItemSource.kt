package lazygrid

import lazylayout.KeyIndexMap

/** The items a lazy grid shows: its [content] under [state], keyed by [keyIndexMap]. */
class GridItemSource(
    @JvmField val state: GridScrollState,
    @JvmField val content: GridIntervalContent,
    @JvmField val keyIndexMap: KeyIndexMap,
)
