package app.items2

/**
 * The kind of a piece of content (a single, a course, a bundle or an article), as analytics events
 * and content screens tell them apart; UNKNOWN for a kind the app does not know.
 */
enum class ContentType {
    MOMENT,
    TALK,
    GUIDED,
    SOUND,
    MUSIC,
    ROUTINE,
    ARTICLE,
    COURSE,
    BUNDLE,
    UNKNOWN;

    companion object {
        /** The kind named by [value] (any case); UNKNOWN for null or a name the app does not know. */
        @JvmStatic
        fun from(value: String?): ContentType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN

        /** The same, under the name the challenge mapper calls it by. */
        @JvmStatic
        fun fromName(value: String?): ContentType = from(value)

        /** The kind of a single whose type is named [value] (the detail mappers call it with the single type's name). */
        @JvmStatic
        fun singleTypes(value: String?): ContentType = from(value)
    }
}
