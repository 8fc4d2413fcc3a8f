package listeners

import app.theme2.Theme
import thememodes.ThemeType

/**
 * A view that redraws itself for the app's current theme. Containers hand the theme on through
 * [applyTheme]; each view redraws in [onThemeUpdated].
 */
interface ThemeAware {
    fun onThemeUpdated(theme: Theme, themeType: ThemeType)

    fun applyTheme(theme: Theme, themeType: ThemeType) = onThemeUpdated(theme, themeType)
}
