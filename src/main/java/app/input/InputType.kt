package app.input

/**
 * The schema's InputType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class InputType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__")
}
