package unnamed

/** Failures for calls a statement variant does not support. */
object LayoutBindingHelper {

    /** The argument-collecting statement variant holds no compiled statement to execute. */
    @JvmStatic
    fun fail(statement: Any?): Nothing =
        throw UnsupportedOperationException("This statement only collects bind arguments: $statement")
}
