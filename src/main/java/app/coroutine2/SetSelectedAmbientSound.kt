package app.coroutine2

import app.coroutines.SuspendUseCase as TensorOps
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import com.daltetia.android.domain.usecase.common.MCAmbientSound

class SetSelectedAmbientSound(
    private val localRepository: AppPreferences,
    private val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
    private val offlineFeedRepository: ContentRepository
) : TensorOps<String?, Unit>() {
    override suspend fun resolveWith(ambientSoundId: String?) {
        // null is stored as "off", and the matching below uses the same stored id.
        val soundId = ambientSoundId ?: "off"
        localRepository.selectedAmbientSoundId = soundId
        val soundList = offlineFeedRepository.fetchAmbientSounds()
        var selectedSound: MCAmbientSound? = null
        // Every sound's flag is rewritten. With a null id the "off" entry is selected and emitted.
        // With duplicate ids, the last match is emitted.
        soundList.forEach { group ->
            group.sounds.forEach {
                it.isSelected = it.id == soundId
                if (it.isSelected) {
                    selectedSound = it
                }
            }
        }
        offlineFeedRepository.setAmbientSounds(soundList)
        inMemoryDataFeedRepository.sessionFlow.emit(selectedSound)
    }
}
