package app.input

/**
 * The schema's CourseStatus enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class CourseStatus(val rawValue: String) {
    DRAFT("DRAFT"),
    PREVIEW("PREVIEW"),
    LIVE("LIVE"),
    UNKNOWN__("UNKNOWN__")
}
