package runtime

/** A composition that can be given new content. */
interface CompositionHandle {
    /** Recomposes with [content] under [parent]; null keeps the current one. */
    fun update(content: Any?, parent: Any?)

    companion object {
        @JvmStatic
        fun update(composition: CompositionHandle, content: Any?, parent: Any?) = composition.update(content, parent)
    }
}
