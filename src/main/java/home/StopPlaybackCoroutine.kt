package home

import app.home.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Run in the host's scope when a detail sheet closes (BaseDetailViewModel.stopPlayback): the
 * playback the host holds for that moment ([MainViewModel.pendingPlayback], kept only when the
 * sheet changed the playback) is handed to the host to play, and the host holds none after.
 * [continuation] is the compiled coroutine's slot; callers pass null.
 */
class StopPlaybackCoroutine(
    private val host: MainViewModel,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playback = host.pendingPlayback ?: return
        host.pendingPlayback = null
        host.handlePlayback(playback, null)
    }
}
