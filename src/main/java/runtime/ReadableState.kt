package runtime

/** A state holder whose [value] can be read. */
interface ReadableState {
    val value: Any?
}
