/*
 * Saves the subtitles choice, updates the state shown on screen, then records the button click for
 * the current screen.
 */
package player

import app.format.AnalyticsHelper
import app.parcel.ScreenType

suspend fun PlayerViewModel.toggleSubtitles(isChecked: Boolean){
    setSubtitlesToggleUseCase(isChecked)
    updateSubtitlesShown(isChecked)
    AnalyticsHelper.trackButtonClick(analytics, (pageInfo.a as ScreenType).screenName, "",
        "player.subtitles_toggled")
}
