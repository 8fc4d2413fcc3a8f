package app.input

/**
 * The schema's SingleType enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class SingleType(val rawValue: String) {
    SINGLE("SINGLE"),
    MOMENT("MOMENT"),
    TALK("TALK"),
    GUIDED("GUIDED"),
    SOUND("SOUND"),
    MUSIC("MUSIC"),
    ROUTINE("ROUTINE"),
    EPISODE("EPISODE"),
    ARTICLE("ARTICLE"),
    SPECIAL("SPECIAL"),
    UNKNOWN__("UNKNOWN__");
}
