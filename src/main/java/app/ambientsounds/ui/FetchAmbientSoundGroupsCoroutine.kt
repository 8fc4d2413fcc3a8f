/*
 * Loads the sheet's data by posting the current volume first, then the sound groups; when no items
 * come back, the navigator shows an error instead.
 */
package app.ambientsounds.ui

import app.coroutine2.executeForResult

suspend fun AmbientSoundsViewModel.fetchAmbientSoundGroups() {
    volumeLiveData.postValue(getAmbientSoundVolumeUseCase.execute(Unit))
    val result = fetchAmbientSoundGroupsUseCase.executeForResult(Unit)

    val items = result.success?.items
    if (items != null) {
        soundGroupsLiveData.postValue(items)
    } else {
        (navigator as AmbientSoundsNavigator?)?.showError(null)
    }
}
