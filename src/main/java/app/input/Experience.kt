package app.input

/**
 * The schema's Experience enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class Experience(val rawValue: String) {
    NEVER("NEVER"),
    TRIED("TRIED"),
    SOMETIMES("SOMETIMES"),
    REGULARLY("REGULARLY"),
    UNKNOWN__("UNKNOWN__")
}
