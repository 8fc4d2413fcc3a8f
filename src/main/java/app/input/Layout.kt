package app.input

/**
 * The schema's Layout enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class Layout(val rawValue: String) {
    SLIDE("SLIDE"),
    PLAYER("PLAYER"),
    UNKNOWN__("UNKNOWN__")
}
