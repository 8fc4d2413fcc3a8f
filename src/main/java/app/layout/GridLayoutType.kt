package app.layout

/**
 * How a grid of tiles is laid out, per screen size class: how many columns share the width and
 * the height of a tile as a share of its width. [SizeCalculator.calculateSizeForMultiplier] sizes
 * a tile from it.
 */
enum class GridLayoutType(
    /** Columns on a phone-sized screen. */
    val defaultCount: Int,
    /** Columns on a medium (580 to 999 dp) screen. */
    val count4: Int,
    /** Columns on a large (1000 dp or more) screen. */
    val count5: Int,
    /** Tile height over tile width. */
    val multiplier: Double,
    /** Tile height over tile width when the tile follows the feature aspect ratio (width / 1.7). */
    val alternateMultiplier: Double
) {
    /** Topic tiles: two columns on phones, three and four on larger screens, square tiles. */
    TWO_COLUMN_GRID(2, 3, 4, 1.0, 1 / 1.7)
}
