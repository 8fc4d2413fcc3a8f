package app.input

/**
 * The schema's NextAction enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class NextAction(val rawValue: String) {
    NEXT("NEXT"),
    DEEP_LINK("DEEP_LINK"),
    NEXT_SHEET("NEXT_SHEET"),
    CLOSE("CLOSE"),
    LOAD_MORE("LOAD_MORE"),
    UNKNOWN__("UNKNOWN__")
}
