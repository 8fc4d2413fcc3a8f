package app.input

/**
 * The schema's ResultStatus enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class ResultStatus(val rawValue: String) {
    IN_PROGRESS("IN_PROGRESS"),
    UNKNOWN__("UNKNOWN__");
}
