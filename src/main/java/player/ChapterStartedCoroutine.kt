package player

import app.model3.Playback
import app.model3.SingleMedia
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the playlist player posts a chapter: starts the media analytics for [chapter] of
 * [media], with whether the chapter is downloaded, as the single player's playbackStateCoroutine
 * does.
 */
class ChapterStartedCoroutine(
    private val viewModel: MediaPlayerViewModel,
    private val chapter: SingleMedia,
    private val media: Playback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The offline lookup comes first because the analytics init needs it.
        val isAvailableOffline = viewModel.isMediaAvailableOfflineUseCaseCF(chapter.id) as Boolean? ?: false
        viewModel.mediaPlayerAnalyticsEvents.init(media, chapter, viewModel.isSubtitlesOn, isAvailableOffline)
    }
}
