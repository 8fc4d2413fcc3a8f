package thememodes

/**
 * The theme the user picked. The order matters: the home screen maps it to the night mode by
 * ordinal (0 follows the system, 1 forces day, 2 forces night).
 */
enum class ThemeType {
    SYSTEM,
    LIGHT,
    DARK
}
