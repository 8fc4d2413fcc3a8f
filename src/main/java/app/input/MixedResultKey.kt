package app.input

/**
 * The key (schema ID) a question-sheet request names, as [rawValue]; MixedResultRequest sends it as
 * the query's id.
 */
class MixedResultKey(val rawValue: String) {

    companion object {
        /** The key whose raw value is [value]. */
        @JvmStatic
        fun fromValue(value: String): MixedResultKey = MixedResultKey(value)
    }
}
