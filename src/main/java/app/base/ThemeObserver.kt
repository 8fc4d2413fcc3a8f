/*
 * Calls setTheme with the first component of each non-null themeFlow value.
 */
package app.base

import app.theme2.ThemeManager

suspend fun BaseFragment<*, *>.observeTheme() {
    (themeProvider as ThemeManager).themeFlow.collect { theme ->
        theme?.let { setTheme(it.first) }
    }
}
