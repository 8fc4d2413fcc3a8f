package app.input

/**
 * The schema's PlayerActionDto enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class PlayerActionDto(val rawValue: String) {
    SHARE("SHARE"),
    FAVOURITE("FAVOURITE"),
    AMBIENCE("AMBIENCE"),
    TIMER("TIMER"),
    UNKNOWN__("UNKNOWN__")
}
