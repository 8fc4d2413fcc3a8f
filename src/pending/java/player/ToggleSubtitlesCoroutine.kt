package player

import app.parcel.ScreenType

suspend fun PlayerViewModel.toggleSubtitles(isChecked: Boolean){
    setSubtitlesToggleUseCase(isChecked)
    updateSubtitlesShown(isChecked)
    // pageInfo must hold a non-null ScreenType, or this cast throws.
    analytics.logEvent((pageInfo.value as ScreenType).screenName, "",
        "player.subtitles_toggled")
}
