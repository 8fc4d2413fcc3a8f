package playback

import android.os.Binder
import com.daltetia.android.mediaplayer.MediaPlayerEngine

/** What a screen bound to the player service gets: the running [MediaPlayerEngine]. */
class MediaPlayerBinder(engine: MediaPlayerEngine) : Binder() {

    /** The engine, the same object for every bind. */
    val mediaPlayerEngine: MediaPlayerEngine? = engine

    fun getInstance(): MediaPlayerEngine? = mediaPlayerEngine
}
