package app.enums

/**
 * How much the user has practised before, as their preferences hold it.
 */
enum class Experience {
    NEVER,
    TRIED,
    SOMETIMES,
    REGULARLY
}
