/*
 * Returns the theme store's flow of nullable theme strings through a suspend use case that takes
 * no input.
 */
package app.coroutine

import app.store.ThemeStore
import app.coroutines.SuspendUseCase
import kotlinx.coroutines.flow.Flow

class ObserveThemeUseCase(private val themeRepository: ThemeStore) : SuspendUseCase<Unit, Flow<String?>>() {
    override suspend fun resolveWith(params: Unit): Flow<String?> {
        return themeRepository.theme()
    }
}
