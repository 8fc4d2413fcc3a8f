package runtime

/** The side of a composition that records state changes. */
interface CompositionInternals {
    /** Records that [value] changed, so the scopes reading it recompose. */
    fun recordModification(value: Any)
}
