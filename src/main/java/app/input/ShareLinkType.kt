package app.input

/**
 * The schema's ShareLinkType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class ShareLinkType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__")
}
