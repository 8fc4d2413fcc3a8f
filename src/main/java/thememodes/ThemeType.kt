package thememodes

import androidx.annotation.StringRes
import com.daltetia.android.R

/**
 * The theme the user picked. The order matters: the home screen maps it to the night mode by
 * ordinal (0 follows the system, 1 forces day, 2 forces night).
 */
enum class ThemeType(
    /** The option's label in the theme picker. */
    @StringRes val titleRes: Int,
) {
    SYSTEM(R.string.theme_option_system),
    LIGHT(R.string.theme_option_light),
    DARK(R.string.theme_option_dark);

    companion object {
        /**
         * The type stored under [name] (the enum name the theme picker saves); nothing stored yet
         * (an empty or null value) or an unknown name follows the system, the default.
         */
        operator fun get(name: String?): ThemeType = entries.firstOrNull { it.name == name } ?: SYSTEM
    }
}
