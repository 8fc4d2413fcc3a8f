/*
 * Selector 0 gives an EngineCallback wrapping the engine. Any other value gives a log text holding
 * the engine's binder count, read at call time.
 */
package media.player

import app.playback.EngineCallback
import com.daltetia.android.mediaplayer.MediaPlayerEngine

class MediaPlayerProvider(private val mediaPlayerEngine: MediaPlayerEngine, private val selector: Int): () -> Any {
    override fun invoke(): Any = when(selector) {
        0 -> EngineCallback(mediaPlayerEngine)
        else -> "Media Service - MediaPlayerEngine onBind; bindingCounter: ${mediaPlayerEngine.binderCount.get()}"
    }
}
