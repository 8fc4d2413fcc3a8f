package app.input

/**
 * The schema's MediaStrategy enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class MediaStrategy(val rawValue: String) {
    UNKNOWN__("UNKNOWN__")
}
