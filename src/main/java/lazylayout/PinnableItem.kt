package lazylayout

/** An item of a lazy layout that can be kept composed while pinned. */
interface PinnableItem {
    fun pin()
    fun release()
}
