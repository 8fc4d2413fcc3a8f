/*
 * Starts the player's analytics events for a media item, with its offline availability; a null
 * result counts as unavailable.
 */
package player

import app.model3.Playback
import app.model3.SingleMedia

suspend fun PlayerViewModel.playbackStateCoroutine(mediaItem: SingleMedia, playbackItem: Playback){
    val isCurrentAvailableOffline = isMediaAvailableOfflineUseCase(mediaItem.id) as Boolean? ?: false
    mediaPlayerAnalyticsEvents.init(playbackItem, mediaItem, isSubtitlesShown, isCurrentAvailableOffline)
}
