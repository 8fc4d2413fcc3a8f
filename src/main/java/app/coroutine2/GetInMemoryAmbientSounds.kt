/*
 * Returns the in-memory session flow on which the fetch and selection use cases emit the selected
 * ambient sound, or null.
 */
package app.coroutine2

import app.store.InMemoryDataFeedRepository
import app.coroutines.SuspendUseCase as DescriptorCollector
import com.daltetia.android.domain.usecase.common.MCAmbientSound
import kotlinx.coroutines.flow.Flow

class GetInMemoryAmbientSounds(
    private val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
) : DescriptorCollector<Unit, Flow<MCAmbientSound?>>() {
    override suspend fun resolveWith(params: Unit): Flow<MCAmbientSound?> {
        return inMemoryDataFeedRepository.sessionFlow
    }
}
