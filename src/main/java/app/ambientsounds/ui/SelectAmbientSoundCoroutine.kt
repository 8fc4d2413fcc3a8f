/*
 * Records a chosen ambient sound by storing its id and tracking an analytics event with its label
 * and doubled volume. It then refetches, so the sheet redraws with the new selection.
 */
package app.ambientsounds.ui

import androidx.lifecycle.viewModelScope
import ui.AnalyticsEvent
import com.daltetia.android.domain.usecase.common.MCAmbientSound
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

fun AmbientSoundsViewModel.selectAmbientSound(ambientSound: MCAmbientSound?) {
    viewModelScope.launch {
        storeSelectedAmbientSoundUseCase.execute(ambientSound?.id)
        val soundName = ambientSound?.label
        val volumePercent = getAmbientSoundVolumeUseCase.execute(Unit)
        val eventProperties = ConcurrentHashMap<String, Any>()
        eventProperties["sound"] = soundName ?: ""
        // The volume is doubled, so a stored 25 is reported as 50.
        eventProperties["volume_percent"] = volumePercent * 2
        analytics.trackEvent(
            AnalyticsEvent.AMBIENT_SOUND_SELECTED,
            eventProperties
        )

        viewModelScope.launch {
            fetchAmbientSoundGroups()
        }
    }
}
