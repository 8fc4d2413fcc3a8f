package app.input

/**
 * The schema's ButtonIconDto enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class ButtonIconDto(val rawValue: String) {
    SHARE("SHARE"),
    UNKNOWN__("UNKNOWN__")
}
