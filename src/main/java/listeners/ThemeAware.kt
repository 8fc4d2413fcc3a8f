package listeners

import app.theme2.Theme
import thememodes.ThemeType

/** A view that redraws itself for the app's current theme. */
interface ThemeAware {
    fun applyTheme(theme: Theme, themeType: ThemeType)
}
