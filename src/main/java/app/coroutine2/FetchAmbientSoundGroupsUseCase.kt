/*
 * Supplies ambient sound groups, preferring the offline store, which is returned as a success
 * ItemPayload whenever it is non-empty. Otherwise the remote config is fetched on the IO
 * dispatcher, an "off" entry is put in front of the first group, and the saved selection is
 * flagged. The groups are then stored offline, and the selected sound, or null, is emitted on the
 * session flow that GetInMemoryAmbientSounds returns.
 */
package app.coroutine2

import app.fetch.FetchConfigRequest
import app.fetch.RemoteRepository
import logging.Logger2
import app.model.ItemPayload
import app.reporting.CrashReporter
import app.result.MCResult
import app.dispatchers.AppDispatchers
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import com.daltetia.android.domain.usecase.common.MCAmbientSound
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import kotlinx.coroutines.withContext

class FetchAmbientSoundGroupsUseCase(
    private val remoteRepository: RemoteRepository2,
    private val offlineFeedRepository: ContentRepository,
    private val localRepository: AppPreferences,
    private val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
    logger: Logger2,
    errorReporting: CrashReporter
) : LoggingUseCase<Unit, MCResult>(logger, errorReporting) {
    override fun getKey(): String =
        "FetchAmbientSoundGroupsUseCase"

    override suspend fun resolveWith(params: Unit): MCResult {
        val result = offlineFeedRepository.fetchAmbientSounds()
        if (result.isNotEmpty()) {
            return MCResult(success = ItemPayload(offlineFeedRepository.fetchAmbientSounds(), null))
        }
        val fetchResponse =
            withContext(AppDispatchers.ioDispatcher.value) { FetchConfigRequest(remoteRepository as RemoteRepository)() }
        val items =
            (fetchResponse.success as ItemPayload?)?.payload as List<MCAmbientSoundGroup>? ?: return fetchResponse
        val homeStatus = items.getOrNull(0)
        // The first group gets an "off" entry in front
        homeStatus?.let {
            it.sounds = it.sounds.toMutableList().apply {
                add(
                    0,
                    MCAmbientSound("off", "OFF", null, null),
                )
            }
        }
        // With no saved id, the "off" entry is matched, provided there was a first group to
        // receive it. An id that matches no sound leaves savedItem null, and null is then emitted.
        val savedId = localRepository.selectedAmbientSoundId.ifEmpty { "off" }
        val savedItem =
            items.flatMap { it.sounds }.firstOrNull { it.id == savedId }
        if (savedItem != null) {
            savedItem.isSelected = true
        }
        offlineFeedRepository.setAmbientSounds(items)
        inMemoryDataFeedRepository.sessionFlow.emit(savedItem)
        return fetchResponse
    }
}
