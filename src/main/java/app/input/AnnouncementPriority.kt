package app.input

/**
 * The schema's AnnouncementPriority enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class AnnouncementPriority(val rawValue: String) {
    HIGH("HIGH"),
    LOW("LOW"),
    UNKNOWN__("UNKNOWN__");
}
