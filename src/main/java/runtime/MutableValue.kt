package runtime

/** A state holder whose [value] can be read and written. */
interface MutableValue {
    var value: Any?
}
