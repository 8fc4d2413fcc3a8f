package sqliteholders

/** Holds one value, empty until it is set (the wrapped database a helper reuses). */
class EmptyCallback {
    @JvmField
    var value: Any? = null
}
