package app.theme2

import kotlinx.coroutines.flow.StateFlow
import thememodes.ThemeType

/** Gives the theme screens draw with, as it changes. */
interface ThemeProvider {

    /** The latest theme with the user's theme type; null until the first calculation. */
    val themeFlow: StateFlow<Pair<Theme, ThemeType>?>
}
