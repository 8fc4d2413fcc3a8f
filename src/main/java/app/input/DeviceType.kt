package app.input

/**
 * The schema's DeviceType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class DeviceType(val rawValue: String) {
    ANDROID("ANDROID"),
    UNKNOWN__("UNKNOWN__");
}
