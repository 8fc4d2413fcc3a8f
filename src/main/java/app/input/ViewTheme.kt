package app.input

/**
 * The schema's ViewTheme enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class ViewTheme(val rawValue: String) {
    /** A rating figure (the question sheet marks it with a star). */
    RATING("RATING"),
    UNKNOWN__("UNKNOWN__")
}
