package content

/** The kind of content an item was opened from; parcelled and sent by its name. */
enum class ContentSource {
    UNKNOWN,
    SINGLE,
    BUNDLE,
    COURSE,
    DAILY,
    CHALLENGE
}
