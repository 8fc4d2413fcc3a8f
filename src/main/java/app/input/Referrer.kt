package app.input

/**
 * The schema's Referrer enum as the server sends it ([rawValue]); UNKNOWN__ stands for a value added
 * to the schema after this build.
 */
enum class Referrer(val rawValue: String) {
    SOCIAL_MEDIA_AD("SOCIAL_MEDIA_AD"),
    APP_STORE("APP_STORE"),
    FRIEND_RECOMMENDATION("FRIEND_RECOMMENDATION"),
    ARTICLE("ARTICLE"),
    PODCAST("PODCAST"),
    SCHOOL_WORK("SCHOOL_WORK"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__")
}
