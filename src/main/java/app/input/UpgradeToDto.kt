package app.input

/**
 * The schema's UpgradeToDto enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class UpgradeToDto(val rawValue: String) {
    NONE("NONE"),
    BASICS("BASICS"),
    PLUS("PLUS"),
    BASICS_OR_PLUS("BASICS_OR_PLUS"),
    UNKNOWN__("UNKNOWN__");
}
