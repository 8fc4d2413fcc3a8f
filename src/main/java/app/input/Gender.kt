package app.input

/**
 * The schema's Gender enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class Gender(val rawValue: String) {
    MALE("MALE"),
    FEMALE("FEMALE"),
    NON_BINARY("NON_BINARY"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__")
}
