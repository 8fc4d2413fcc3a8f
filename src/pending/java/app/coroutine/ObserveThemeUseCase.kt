package app.coroutine

import app.store.ThemeStore
import app.usecase3.DescriptorCollector
import kotlinx.coroutines.flow.Flow

/**
 * Passes on the store's theme flow unchanged, null values included.
 */
class ObserveThemeUseCase(private val themeRepository: ThemeStore) : DescriptorCollector<Unit, String?>() {
    override suspend fun invoke(params: Unit): Flow<String?> {
        return themeRepository.theme()
    }
}
