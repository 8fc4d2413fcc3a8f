package androidx.appcompat.widget

/**
 * Page info of a screen, filled by its view model's populatePageInfo and read when a screen view
 * or a tap is tracked: [a] screen type, [b] url, [c] path, [d] content id, [e] content title,
 * [f] content type, [g] page version. Fields left unset stay null.
 */
class u3_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null

    /** Sets the content id ([d]) the page shows. */
    fun h(contentId: String) {
        d = contentId
    }
}
