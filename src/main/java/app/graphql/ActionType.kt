package app.graphql

/**
 * Picks which document an operation that carries several document texts sends: [value] is the entry
 * its `when` selects (the second argument is unused by the operations).
 */
class ActionType(val value: Int, private val unused: Int) {
    companion object {
        /** The schema's MixedResultType for the [rawValue] the server sent (UNKNOWN__ if this build doesn't know it). */
        @JvmStatic
        fun parse(rawValue: String): app.input.MixedResultType = app.input.MixedResultType.safeValueOf(rawValue)
    }
}
