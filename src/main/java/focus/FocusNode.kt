package focus

/** A focus target node. */
interface FocusNode {
    /** The focus properties that apply to it. */
    fun resolveProperties(): Any?
}
