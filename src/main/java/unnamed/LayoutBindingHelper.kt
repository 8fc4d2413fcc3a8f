package unnamed

/** Failures for calls a statement variant does not support. */
object LayoutBindingHelper {

    /** The argument-collecting statement variant holds no compiled statement to execute. */
    @JvmStatic
    fun fail(statement: Any?): Nothing =
        throw UnsupportedOperationException("This statement only collects bind arguments: $statement")

    /** The non-null check of a written value: a null [value] throws NullPointerException. */
    @JvmStatic
    fun checkValue(value: Any?) {
        if (value == null) throw NullPointerException("value")
    }
}
