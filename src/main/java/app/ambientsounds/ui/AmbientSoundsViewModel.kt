package app.ambientsounds.ui

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import app.ambientsounds.ui.ScreenDelegate
import app.base.SingleLiveEvent
import app.splash.ContentDelegate
import app.parcel.ScreenType
import app.coroutine2.FetchAmbientSoundGroupsUseCase
import app.coroutine2.SetSelectedAmbientSound
import app.coroutine2.GetAmbientSoundVolume
import app.coroutine2.SetAmbientSoundVolume
import ui.Analytics2
import logging.Logger2
import com.daltetia.android.domain.usecase.common.MCAmbientSoundGroup
import kotlinx.coroutines.launch

class AmbientSoundsViewModel(
    logger: Logger2,
    appAnalytics: Analytics2,
    val fetchAmbientSoundGroupsUseCase: FetchAmbientSoundGroupsUseCase,
    val storeSelectedAmbientSoundUseCase: SetSelectedAmbientSound,
    val getAmbientSoundVolumeUseCase: GetAmbientSoundVolume,
    val setAmbientSoundVolumeUseCase: SetAmbientSoundVolume,
) : BaseViewModel(
    logger,
    appAnalytics,
), ScreenDelegate {

    /**
     * Observed by AmbientSoundsObserver kind 0, which rebuilds all groups on each post.
     */
    val soundGroupsLiveData: MutableLiveData<List<MCAmbientSoundGroup>> = MutableLiveData()
    /**
     * Uses the 0–50 seek bar scale and is observed by kind 1.
     */
    val volumeLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Observed by kind 2. The Void payload is ignored, and any emission dismisses.
     */
    val dismissEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    /** The player host the sheet was opened for (its navigator); it routes the volume to the player. */
    val mainViewModel: Any? get() = navigator

    /** The same host in its role of the sheet's delegate (its ambient sounds listener). */
    val screenDelegate: AmbientSoundsNavigator? get() = navigator as AmbientSoundsNavigator?

    override fun onScreenEvent() { }

    /** The sheet's own delegate event goes on to the host that opened it (its navigator). */
    override fun onEvent(data: ContentDelegate) = (navigator as ScreenDelegate?)?.onEvent(data) ?: Unit

    override fun populatePageInfo(screen: u3_2) {
        screen.a = ScreenType.AMBIENT_SOUNDS
        // The screen type is set before the screen is marked ready.
        setScreenReady(true)
    }

    /**
     * Initial load. Selecting a sound triggers the same fetch again.
     */
    override fun onLoad() {
        viewModelScope.launch {
            fetchAmbientSoundGroups()
        }
    }

}
