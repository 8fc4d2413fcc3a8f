package playerservice

import com.daltetia.android.mediaplayer.MediaPlayerEngine

/** The media player service as the home activity reaches it without a binding. */
object PlayerServiceController {

    /** Stops the running player service: its player is released and the service stops itself. */
    @JvmStatic
    fun stop() {
        MediaPlayerEngine.instance?.releasePlayer()
    }
}
