/*
 * Suspend use case that writes the given theme string to the theme store and returns nothing.
 */
package app.coroutine

import app.coroutines.SuspendUseCase as TensorOps
import app.store.ThemeStore

class SetThemeUseCase(private val themeRepository: ThemeStore) : TensorOps<String, Unit>() {
    override suspend fun resolveWith(theme: String) {
        themeRepository.setTheme(theme)
    }
}
