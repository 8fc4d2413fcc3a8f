package app.playback

import com.daltetia.android.mediaplayer.MediaPlayerEngine

/**
 * The callback the media engine makes for itself when it starts (MediaPlayerProvider selector 0,
 * behind a lazy holder); it keeps the engine it was made for.
 */
class EngineCallback(val engine: MediaPlayerEngine)
