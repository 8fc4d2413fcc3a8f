package app.imageload

/**
 * Where the playing chapter stands in its program, which decides the player's skip icons. The
 * player screens branch on the ordinal: ONLY shows neither icon, LAST only the back icon, FIRST
 * only the forward icon, MIDDLE both.
 */
enum class ChapterPosition {
    /** The program has one chapter. */
    ONLY,
    LAST,
    FIRST,
    MIDDLE
}
