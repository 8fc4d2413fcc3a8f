package app.input

/**
 * The schema's BundleType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class BundleType(val rawValue: String) {
    TEACHER_BUNDLE("TEACHER_BUNDLE"),
    DAILY_CHALLENGE("DAILY_CHALLENGE"),
    EVERGREEN_CHALLENGE("EVERGREEN_CHALLENGE"),
    PLAYLIST("PLAYLIST"),
    PODCAST("PODCAST"),
    SERIES("SERIES"),
    UNKNOWN__("UNKNOWN__");
}
