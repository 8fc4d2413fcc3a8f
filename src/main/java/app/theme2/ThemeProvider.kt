package app.theme2

import kotlinx.coroutines.flow.StateFlow
import thememodes.ThemeType

/** Gives the theme screens draw with now. */
interface ThemeProvider {
    fun currentTheme(): Theme

    /** The latest theme with the user's theme type; null until the first calculation. */
    val themeFlow: StateFlow<Pair<Theme, ThemeType>?>
}
