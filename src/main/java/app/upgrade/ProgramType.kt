package app.upgrade

/**
 * The program a subscribe deep link upgrades to, from its "version" parameter; a missing or
 * unknown version is NORMAL.
 */
enum class ProgramType {
    SLEEP_CHALLENGE,
    SLEEP,
    SLEEP_SHUFFLE,
    COURSE,
    NORMAL
}
