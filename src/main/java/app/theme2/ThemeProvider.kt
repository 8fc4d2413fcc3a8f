package app.theme2

/** Gives the theme screens draw with now. */
interface ThemeProvider {
    fun currentTheme(): Theme
}
