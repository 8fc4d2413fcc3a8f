package thememodes

/**
 * The theme the user picked. The order matters: the home screen maps it to the night mode by
 * ordinal (0 follows the system, 1 forces day, 2 forces night).
 */
enum class ThemeType {
    SYSTEM,
    LIGHT,
    DARK;

    companion object {
        /** The type stored under [name]; nothing stored yet (an empty name) or an unknown name follows the system. */
        operator fun get(name: String?): ThemeType = entries.firstOrNull { it.name == name } ?: SYSTEM
    }
}
