/*
 * Checks ThemeManager against a ThemeStore whose theme flow gives one fixed string, and checks
 * ViewThemeFactory's lookup by class and theme. managerWithStored builds the manager and then
 * idles the main looper, so work queued there during construction has run before themeFlow or
 * calculateTheme is read.
 */
package app.theme2

import app.contract.Measured
import app.contract.ViewThemeFactory
import app.coroutine.ObserveThemeUseCase
import app.store.ThemeStore
import app.theme3.DarkThemeColors
import app.wrap.ContextHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import thememodes.ThemeType

/** The theme screens draw with: the stored theme while the user follows the system; the view themes per theme. */
@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {

    private fun managerWithStored(theme: String): ThemeManager {
        // Reading always yields the given string. Writes are dropped, so nothing the manager
        // stores changes later reads.
        val store = object : ThemeStore {
            override suspend fun theme(): Flow<String> = flowOf(theme)
            override suspend fun setTheme(p0: String) = Unit
        }
        return ThemeManager(Logger2(), ObserveThemeUseCase(store)).also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun storedThemeIsEmittedWithTheSystemTypeAndUnknownNamesFallBackToNormal() {
        // The stored string "FOLLOW_SYSTEM_PREFERENCE" gives the pair (NORMAL, SYSTEM).
        assertEquals(Theme.NORMAL to ThemeType.SYSTEM, managerWithStored("FOLLOW_SYSTEM_PREFERENCE").themeFlow.value)
    }

    @Test
    fun userTypesDecideTheThemeOutsideTheSleepTab() {
        // The stored value is "DARK", but the assigned userThemeType decides: LIGHT gives NORMAL
        // and DARK gives SLEEPY.
        val manager = managerWithStored("DARK")
        manager.userThemeType = ThemeType.LIGHT
        assertEquals(Theme.NORMAL, manager.calculateTheme())
        manager.userThemeType = ThemeType.DARK
        assertEquals(Theme.SLEEPY, manager.calculateTheme())
    }

    @Test
    fun viewThemesFollowTheThemeAndUnknownTypesAreRejected() {
        val factory = ViewThemeFactory(ContextHolder(RuntimeEnvironment.getApplication()))
        // Theme.Light gives DarkThemeColors with variant 1 and Theme.Dark gives variant 0, so one
        // class serves both themes.
        assertEquals(1, (factory.getViewTheme(Measured::class.java, Theme.Light) as DarkThemeColors).variant)
        assertEquals(0, (factory.getViewTheme(Measured::class.java, Theme.Dark) as DarkThemeColors).variant)
        // A class the factory does not handle throws instead of returning a default.
        assertThrows(IllegalArgumentException::class.java) { factory.getViewTheme(String::class.java, Theme.Light) }
    }
}
