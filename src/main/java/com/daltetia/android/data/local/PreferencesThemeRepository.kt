/*
 * Keeps a theme string in preferences and mirrors it in a state flow: setTheme writes both, and
 * theme() fills the flow from preferences on first use, so collectors also see later setTheme
 * values.
 */
package com.daltetia.android.data.local

import com.daltetia.android.data.local.annotation.LocalStore
import com.daltetia.android.data.local.preferences.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import logging.Logger2 as Logger
import app.store.ThemeStore

class PreferencesThemeRepository(
  @LocalStore private val preferences: Preferences,
  private val logger: Logger
) : ThemeStore {
  /**
   * The identity hash keeps log lines from separate instances apart.
   */
  private val TAG = "PreferencesThemeRepository-${System.identityHashCode(this)}"
  private val themeFlow = MutableStateFlow("")

  private fun getTheme(): String {
    val json = preferences.fetchString(KEY_THEME, "")
    logger.log(TAG, "getTheme json: $json")
    return json
  }

  fun clear() = preferences.clear()

  override suspend fun setTheme(theme: String) {
    logger.log(TAG, "setTheme json: $theme")
    preferences.storeStringImmediate(KEY_THEME, theme)
    themeFlow.value = theme
  }

  // Loads the stored theme into the flow when it has no value yet.
  override suspend fun theme(): Flow<String> = themeFlow.apply {
    // On a StateFlow, first() returns the current value without suspending, so a blank theme, even
    // one saved by setTheme, is reread from preferences on every call.
    if (first().isNullOrBlank()) {
      value = getTheme()
    }
  }

  companion object {
    private const val KEY_THEME = "theme"
  }
}
