package lazylist

import lazylayout.KeyIndexMap

/** The items a lazy list shows: its [content] under [state], keyed by [keyIndexMap]. */
class ListItemSource(
    @JvmField val state: ListScrollState,
    @JvmField val content: ListIntervalContent,
    @JvmField val keyIndexMap: KeyIndexMap,
)
